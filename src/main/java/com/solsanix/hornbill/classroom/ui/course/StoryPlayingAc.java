/*
 * Shows the story the shared player is currently playing: a blurred cover behind a rotating round
 * cover, the title, a seek bar with elapsed and total time, play, previous and next controls, and
 * like, download, timer, list and share actions. The screen carries no extras; each view reads its
 * state from MusicPlayer.getPlayer(). A sticky MusicInfoDetail event refreshes the buttons, times,
 * covers, download control, recent-play record and like mark. A runnable reposted every 50 ms
 * keeps the seek bar in step while audio plays. Download state comes from the download manager's
 * entry for the track URI, while likes and recent plays live in local greenDAO tables.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttpserver.listener.DownloadListener;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.sina.weibo.sdk.utils.LogUtil;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAddLike;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.entity.PlayRecentlyItem;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.greendao.CourseStoryAddLikeDao;
import com.solsanix.hornbill.classroom.greendao.PlayRecentlyItemDao;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.MusicUtils;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.solsanix.hornbill.classroom.widget.CircleImageView;
import com.solsanix.hornbill.classroom.widget.CustomCircleProgressSmall;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.solsanix.hornbill.classroom.widget.playDialog.PlayDownloadDialog;
import com.solsanix.hornbill.classroom.widget.playDialog.PlayTimingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class StoryPlayingAc extends BaseActivity {

    @BindView(R.id.play_back)
    ImageView play_back;
    @BindView(R.id.totalTime)
    TextView endTime;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.playSeekBar)
    SeekBar bar;
    @BindView(R.id.playing_pre)
    ImageView prev_btn;
    @BindView(R.id.playing_play)
    ImageView play_btn;
    @BindView(R.id.playing_next)
    ImageView next_btn;
    @BindView(R.id.play_banner_iv)
    CircleImageView playBannerIv;
    @BindView(R.id.play_banner_tv)
    TextView playBannerTv;
    @BindView(R.id.playing_like_tv)
    TextView playingLikeTv;
    @BindView(R.id.download_circle_progress)
    CustomCircleProgressSmall downloadCircleProgress;
    @BindView(R.id.download_circle_img)
    ImageView downloadCircleImg;
    @BindView(R.id.playing_time_tv)
    TextView playingTimeTv;
    @BindView(R.id.playing_list_tv)
    TextView playingListTv;
    @BindView(R.id.playing_menu)
    RelativeLayout playingMenu;
    @BindView(R.id.playing_time_txt)
    RelativeLayout playingTimeTxt;
    @BindView(R.id.playing_progress_ll)
    LinearLayout playingProgressLl;
    @BindView(R.id.playing_footer)
    LinearLayout playingFooter;
    @BindView(R.id.playing_banner_rl)
    RelativeLayout playingBannerRl;

    /**
     * Not bound by ButterKnife and not assigned anywhere in this class, so it stays null.
     */
    TextView playingDownTv;

    private CourseStoryAddLikeDao addLikeDao;
    private PlayRecentlyItemDao recentlyItemDao;
    private ShareDialog shareDialog;
    private PlayTimingDialog timingDialog;
    private PlayDownloadDialog downloadDialog;

    /**
     * Shared manager from DownloadService; every download task, lookup and pause in this screen
     * goes through it.
     */
    private DownloadManager downloadManager;
    /**
     * Entry for the track on screen, or null when that URI has no task; only refreshState replaces
     * it, and the progress-ring click returns early while it is null.
     */
    private DownloadInfo downloadInfo;
    private List<DownloadInfo> allTask;
    private String TAG = "StoryPlayingAc";


    @Override

    protected int getLayoutResId() {
        return R.layout.ac_story_playing;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        downloadManager =  DownloadService.getDownloadManager();
        allTask = downloadManager.getAllTask();
    }

    @Override
    protected void initWidget() {

        toolbarUtil.setTitle("精品故事");
        // Both DAOs come from the application's shared session; the like and recent-play helpers
        // skip their work while these are still null.
        recentlyItemDao = GAPP.getInstance().getDaoSession().getPlayRecentlyItemDao();
        addLikeDao = GAPP.getInstance().getDaoSession().getCourseStoryAddLikeDao();
        // Registering delivers any sticky MusicInfoDetail already posted, so the screen fills in
        // from the current track as soon as it opens.
        EventBus.getDefault().register(this);

        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarUtil.setRightImage(R.mipmap.btn_basic_share)
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share dialog is created on first tap and reused; share() calls it
                        // without a null check, so it must exist before share() runs.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(StoryPlayingAc.this);
                        }
                        share();
                    }
                })
        ;


        // Creates the rotation animator that the event handler, controls and seek listener all
        // call without null checks; it is not started here.
        rotateAnim();

    }


    @Override
    protected void startInvoke() {

        bar.setIndeterminate(false);
        initSeekBar();
    }
    /**
     * Seek values are milliseconds, because the bar's max is the player's duration and the poller
     * sets progress from getCurrentPosition. Dragging to 90000 seeks to 90000 ms and shows the
     * time for 90 seconds.
     */
    private void initSeekBar() {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; progress set by the poller also triggers this
                // callback and must not seek back into the player.
                if (fromUser) {
                    MusicPlayer.getPlayer().seekTo(progress);
                    currentTime.setText(MusicUtils.makeShortTimeString(StoryPlayingAc.this, MusicPlayer.getPlayer().getCurrentPosition() / 1000));
                    MusicPlayer.getPlayer().setNowPlaying(false);
                    MusicPlayer.getPlayer().pause();

                    playButtonUpdate();
                    mRotateAnimation.pause();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching and releasing the bar both set the playing flag, resume audio, restart
                // the poller and resume the cover rotation.
                MusicPlayer.getPlayer().resume();
                MusicPlayer.getPlayer().setNowPlaying(true);

                playButtonUpdate();
                bar.postDelayed(runnable, 50);
                mRotateAnimation.resume();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MusicPlayer.getPlayer().resume();
                MusicPlayer.getPlayer().setNowPlaying(true);

                playButtonUpdate();
                bar.postDelayed(runnable, 50);
                mRotateAnimation.resume();
            }
        });
    }
    /**
     * Poller: while the player reports playing, it copies the position into the bar and time text
     * and reposts itself in 50 ms. When playback stops it makes one last update and does not
     * repost, which ends the loop. A position of 65432 ms shows as 65 seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (MusicPlayer.getPlayer().isNowPlaying()) {
                bar.setProgress(MusicPlayer.getPlayer().getCurrentPosition());
                currentTime.setText(MusicUtils.makeShortTimeString(StoryPlayingAc.this, MusicPlayer.getPlayer().getCurrentPosition() / 1000));
                bar.postDelayed(runnable, 50);
            } else {
                bar.setProgress(MusicPlayer.getPlayer().getCurrentPosition());
                currentTime.setText(MusicUtils.makeShortTimeString(StoryPlayingAc.this, MusicPlayer.getPlayer().getCurrentPosition() / 1000));
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();

        playButtonUpdate();
        bar.postDelayed(runnable, 50);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyUpdateUI(final MusicInfoDetail info) {
        // Posting defers the work to a later main-loop pass, so a sticky event delivered during
        // registration runs after initWidget has built the rotation animator.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                playButtonUpdate();
                final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();

                if (currentPlay != null) {
                    playBannerTv.setText(currentPlay.getTitle());

                    refreshState(currentPlay.getUri());
                }

                // Total time is written only for a positive duration, so 0 keeps the previous
                // text; the bar's max is set either way.
                if (MusicPlayer.getPlayer().getDuration() > 0) {
                    endTime.setText(MusicUtils.makeShortTimeString(StoryPlayingAc.this, MusicPlayer.getPlayer().getDuration() / 1000));
                }

                bar.setMax(MusicPlayer.getPlayer().getDuration());
                bar.postDelayed(runnable, 50);

                // Rotation follows the player's state: it runs while playing and is paused
                // otherwise.
                if (MusicPlayer.getPlayer().isNowPlaying()) {
                    mRotateAnimation.start();
                } else {
                    mRotateAnimation.pause();
                }

                musicCover();

                //本地记录
                saveLocalDB();
                localRenderStoryLike();
            }
        });
    }


    /*
     * 播放封面
     */
    private void musicCover() {
        // Loads nothing when no track is playing or it has no cover key.
        MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
        if (currentPlay != null && !TextUtils.isEmpty(currentPlay.getCoverUri())) {
            try {
                // Glide rejects loads for a destroyed activity, so events that arrive after
                // destruction skip the cover update.
                if (!isDestroyed()) {
                    // The old background drawable is the placeholder, so the blurred new cover
                    // cross-fades over the previous one for one second instead of flashing empty.
                    Glide.with(this)
                            .load("http://cdn.example/" + currentPlay.getCoverUri())
                            .placeholder(play_back.getDrawable())
                            .crossFade(1000)
                            .bitmapTransform(new BlurTransformation(this))
                            .into(play_back);

                     GlideImgManager.glideLoaderNormal(this,"http://cdn.example/" + currentPlay.getCoverUri(),playBannerIv);

                }
            } catch (Exception ex) {
                // A load failure is only printed; the screen keeps its previous covers.
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    private void playButtonUpdate() {
        // Shows the pause icon while the player's flag says playing and the play icon otherwise.
        play_btn.setImageResource(MusicPlayer.getPlayer().isNowPlaying() ? R.mipmap.btn_player_pause_key
                : R.mipmap.btn_player_play);
    }

    /**
     * Starts the screen with no extras; everything it shows comes from the player's current track.
     */
    public static void goToStoryPlayingAc(Context context) {
        Intent intent = new Intent(context, StoryPlayingAc.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.playing_pre, R.id.playing_play, R.id.playing_next, R.id.playing_like_tv,
            R.id.download_circle_img, R.id.download_circle_progress,R.id.playing_time_tv,R.id.playing_list_tv})
    public void onViewClicked(View view) {
        // With no current track every button does nothing, so each case below can use musicInfo
        // directly.
        final MusicInfoDetail musicInfo = MusicPlayer.getPlayer().getNowPlaying();
        if(musicInfo == null){
            return;
        }

        switch (view.getId()) {
            case R.id.playing_pre:
                // Rotation pauses at once; 50 ms later the bar resets to 0, the flag and icon
                // switch to playing and the player moves back a track. The new track's title,
                // times and cover wait for a MusicInfoDetail event.
                mRotateAnimation.pause();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bar.setProgress(0);
                        MusicPlayer.getPlayer().setNowPlaying(true);
                        play_btn.setImageResource(R.mipmap.btn_player_pause_key);
                        MusicPlayer.getPlayer().previous();
                    }
                }, 50);
                break;
            case R.id.playing_play:
                // Toggle: pausing stops rotation and leaves the poller to end itself; resuming
                // restarts both the rotation and the poller.
                if (MusicPlayer.getPlayer().isNowPlaying()) {
                    play_btn.setImageResource(R.mipmap.btn_player_play);
                    MusicPlayer.getPlayer().setNowPlaying(false);
                    MusicPlayer.getPlayer().pause();
                    mRotateAnimation.pause();
                } else if (!MusicPlayer.getPlayer().isNowPlaying()) {
                    play_btn.setImageResource(R.mipmap.btn_player_pause_key);
                    MusicPlayer.getPlayer().setNowPlaying(true);
                    MusicPlayer.getPlayer().resume();
                    mRotateAnimation.resume();
                    bar.postDelayed(runnable, 50);
                }
                break;
            case R.id.playing_next:
                // Same delayed sequence as previous, but moving forward a track.
                mRotateAnimation.pause();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bar.setProgress(0);
                        MusicPlayer.getPlayer().setNowPlaying(true);
                        play_btn.setImageResource(R.mipmap.btn_player_pause_key);
                        MusicPlayer.getPlayer().next();
                    }
                }, 50);
                break;
            case R.id.playing_like_tv:
                addLikeCount();
                break;
            case R.id.download_circle_img:
                if(musicInfo == null){
                    return;
                }

                // The task is added only after storage permission is granted and only when this
                // URI has no entry yet, so repeat taps neither duplicate the task nor the local
                // download record.
                PermissionUtils.checkPermission(this, PermissionUtils.SD_WRITE_READ_PER,
                        getString(R.string.permission_failed), new PermissionCallback() {
                    @Override
                    public void onRequestCallBack(boolean isSuccess) {

                        if(isSuccess) {
                            if(downloadManager.getDownloadInfo(musicInfo.getUri()) == null) {
                                GetRequest getRequest = OkHttpUtils.get(musicInfo.getUri());
                                downloadManager.addTask(Constants.DownloadFileEnum.mp3, Utils.getFileName(musicInfo.getUri()), musicInfo.getTitle(), musicInfo.getUri(), getRequest,null);
                                // Loads the new entry into downloadInfo and attaches this screen's
                                // listener so progress starts drawing.
                                refreshState(musicInfo.getUri());
                                saveLocalDownload(musicInfo);
                            }
                        }
                    }
                });



                break;
            case R.id.download_circle_progress:
                if(downloadInfo == null){
                    return;
                }
                // NONE, PAUSE and ERROR re-add the task from the stored entry's fields to start or
                // resume it; DOWNLOADING pauses it; any other state does nothing.
                switch (downloadInfo.getState()){
                    case DownloadManager.NONE:
                    case DownloadManager.PAUSE:
                    case DownloadManager.ERROR:

                        PermissionUtils.checkPermission(this, PermissionUtils.SD_WRITE_READ_PER,
                                getString(R.string.permission_failed), new PermissionCallback() {
                            @Override
                            public void onRequestCallBack(boolean isSuccess) {
                                if(isSuccess) {
                                    downloadManager.addTask(downloadInfo.getFileType(), Utils.getFileName(downloadInfo.getUrl()), downloadInfo.getShowName(), downloadInfo.getUrl(), downloadInfo.getMark(), downloadInfo.getRequest(),downloadInfo.getListener());
                                    saveLocalDownload(musicInfo);
                                }
                            }
                        });

                        break;
                    case DownloadManager.DOWNLOADING:
                        downloadManager.pauseTask(downloadInfo.getUrl());
                        break;
                }
                // Runs right away, before the permission callback can add the task, so it shows
                // the state the entry has at this moment.
                refresh(downloadInfo);
                break;
            case R.id.playing_time_tv:
                if(timingDialog == null){
                    timingDialog = new PlayTimingDialog(this);
                    timingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            final MusicInfoDetail currentPlaying = MusicPlayer.getPlayer().getNowPlaying();
                            if (currentPlaying != null) {
                                refreshState(currentPlaying.getUri());
                            }

                        }
                    });
                }
                // Dismissing first lets a repeat tap show the same dialog again; on dismiss,
                // refreshState reloads the download control, as the timer dialog may have changed
                // it.
                timingDialog.dismiss();
                timingDialog.show();
                break;
            case R.id.playing_list_tv:
                if(downloadDialog == null){
                    downloadDialog = new PlayDownloadDialog(this);
                    downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            final MusicInfoDetail currentPlaying = MusicPlayer.getPlayer().getNowPlaying();
                            if (currentPlaying != null) {
                                refreshState(currentPlaying.getUri());
                            }

                        }
                    });
                }
                // Same lazy dialog as the timer, plus update() so the list shows the current tasks
                // each time it opens.
                downloadDialog.dismiss();
                downloadDialog.show();
                downloadDialog.update();
                break;
        }
    }
    /**
     * Story type picks the cast of the track's data: single stories hold a CourseStoryDetailsBean,
     * any other type a SoundListEntity, and data of the other kind throws ClassCastException. Null
     * data saves nothing.
     */
    private void saveLocalDownload(final MusicInfoDetail curMusicDetails) {
        if(curMusicDetails != null) {
            if (curMusicDetails.getStoryType() == Constants.StoryType.single) {
                CourseStoryDetailsBean singleDetails = (CourseStoryDetailsBean) curMusicDetails.getData();
                if (singleDetails != null) {
                    UserCenterDao.getInstance().saveLocalDownSingle(singleDetails);
                }
            } else {
                CourseStoryAlbumDetailsBean.SoundListEntity soundEntity = (CourseStoryAlbumDetailsBean.SoundListEntity) curMusicDetails.getData();
                if (soundEntity != null) {
                    UserCenterDao.getInstance().saveLocalDownAlbum(soundEntity);
                }
            }
        }
    }

    /**
     * Replaces downloadInfo with the entry for this URL. This screen's listener leaves the previous
     * entry, and the new entry's listener is removed before a new MyListener is attached, so only
     * one listener from this screen updates the views. With no entry, the plain download icon is
     * shown instead.
     */
    public void refreshState(String url){

        if(downloadInfo != null && downloadInfo.getListener() instanceof MyListener) {
            downloadInfo.removeListener();
        }
        downloadInfo = downloadManager.getDownloadInfo(url);

        if(downloadInfo != null) {
            if(downloadInfo.getListener() != null) {
                downloadInfo.removeListener();
            }

            MyListener listener = new MyListener();

            downloadInfo.setListener(listener);

            refresh(downloadInfo);
        }else{
            // With no entry the plain download icon returns and downloadInfo stays null, so taps
            // on the progress ring are ignored until a task exists.
            downloadCircleImg.setVisibility(View.VISIBLE);
            downloadCircleProgress.setVisibility(View.GONE);
            downloadCircleImg.setImageResource(R.mipmap.btn_basic_download);
        }

    }


    /**
     * Each state shows either the icon or the ring: NONE the plain download icon, ERROR the
     * re-download icon, FINISH the downloaded icon, and PAUSE, WAITING and DOWNLOADING the ring,
     * which is set to Starting only while downloading.
     */
    private void refresh(DownloadInfo downloadInfo) {
        Formatter.formatFileSize(this, downloadInfo.getDownloadLength());
        Formatter.formatFileSize(this, downloadInfo.getTotalLength());

        if(downloadInfo.getState() == DownloadManager.NONE) {
            downloadCircleImg.setVisibility(View.VISIBLE);
            downloadCircleImg.setImageResource(R.mipmap.btn_basic_download);
            downloadCircleProgress.setVisibility(View.GONE);
        }else if(downloadInfo.getState() == DownloadManager.PAUSE) {
            downloadCircleImg.setVisibility(View.GONE);
            downloadCircleProgress.setVisibility(View.VISIBLE);
            downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);

        }else if(downloadInfo.getState() == DownloadManager.ERROR) {
            downloadCircleImg.setVisibility(View.VISIBLE);
            downloadCircleImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.btn_status_re_download));
            downloadCircleProgress.setVisibility(View.GONE);
            downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);

        }else if(downloadInfo.getState() == DownloadManager.WAITING) {
            downloadCircleImg.setVisibility(View.GONE);
            downloadCircleProgress.setVisibility(View.VISIBLE);
            downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);//结束
        }else if(downloadInfo.getState() == DownloadManager.FINISH) {
            downloadCircleImg.setVisibility(View.VISIBLE);
            downloadCircleImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.status_download_already));
            downloadCircleProgress.setVisibility(View.GONE);
            downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);
        }else if(downloadInfo.getState() == DownloadManager.DOWNLOADING) {
            downloadCircleImg.setVisibility(View.GONE);
            downloadCircleProgress.setVisibility(View.VISIBLE);
            downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.Starting);//开始
        }

        // Byte counts are cast to int before filling the ring, which sets its range; 1048576 of
        // 4194304 bytes fills a quarter.
        downloadCircleProgress.setMax((int) downloadInfo.getTotalLength());
        downloadCircleProgress.setProgress((int) downloadInfo.getDownloadLength());


    }

    private void addLikeCount() {
        // The selected state mirrors the local like table. Unliking only deletes local rows and
        // sends nothing to the server, while liking calls the server first and saves the local row
        // only in the success callback.
        if(playingLikeTv.isSelected()){
            localRemoveStoryLike();
            localRenderStoryLike();
        }else {
            final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
            if (currentPlay != null) {
                // The track id is narrowed to int for the request, as it is for the stored like
                // row.
                CourseHomeDao.getInstance().storyAddLikeCount((int) currentPlay.getId(), new ResCallBack<BaseBean>(this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        ToastUtils.showToast(StoryPlayingAc.this, "点赞成功");
                        localAddStoryLike();
                        localRenderStoryLike();
                    }
                });
            }
        }
    }

    private void localAddStoryLike() {
             final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
            if (currentPlay != null) {
                if (addLikeDao != null) {
                    List<CourseStoryAddLike> result = addLikeDao.queryBuilder()
                            .where(CourseStoryAddLikeDao.Properties.SoundID.eq(currentPlay.getId())).list();
                    // A row is written only when none exists for this sound id, so a second
                    // successful like adds no duplicate.
                    if (result != null && result.isEmpty()) {
                        CourseStoryAddLike storyLike = new CourseStoryAddLike();
                        storyLike.setSoundID((int) currentPlay.getId());
                        storyLike.setName(currentPlay.getTitle());
                        storyLike.setImgKey(currentPlay.getCoverUri());
                        addLikeDao.save(storyLike);
                    }
                }
            }
    }

    private void localRenderStoryLike() {
        final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
        if (currentPlay != null) {
            if (addLikeDao != null) {
                List<CourseStoryAddLike> result = addLikeDao.queryBuilder()
                        .where(CourseStoryAddLikeDao.Properties.SoundID.eq(currentPlay.getId())).list();
                // Selected when at least one row matches the current sound id; with no current
                // track or DAO the mark is left unchanged.
                if (result != null && result.size() > 0) {
                    playingLikeTv.setSelected(true);
                } else {
                    playingLikeTv.setSelected(false);
                }
            }
        }
    }

    private void localRemoveStoryLike() {
        final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
        if (currentPlay != null) {
            if (addLikeDao != null) {
                List<CourseStoryAddLike> result = addLikeDao.queryBuilder()
                        .where(CourseStoryAddLikeDao.Properties.SoundID.eq(currentPlay.getId())).list();
                if (result != null && result.size()>0) {
                    // Deletes every row for the sound id, not just the first, so the mark is
                    // cleared after the next render.
                    for(int i =0 ;i < result.size();i++){
                        addLikeDao.delete(result.get(i));
                    }
                }
            }
        }
    }

    private void saveLocalDB() {
        final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
        if (currentPlay != null) {
            if (recentlyItemDao != null) {
                // Recent plays are keyed by track URI, not id. The first play inserts a row
                // stamped with the current time; later plays only refresh the time on the first
                // matching row.
                List<PlayRecentlyItem> result = recentlyItemDao.queryBuilder().where(PlayRecentlyItemDao.Properties.SoundKey.eq(currentPlay.getUri())).list();
                if (result != null && result.isEmpty()) {
                    PlayRecentlyItem item = new PlayRecentlyItem();
                    item.setItemID(currentPlay.getId());
                    item.setImgKey(currentPlay.getCoverUri());
                    item.setName(currentPlay.getTitle());
                    item.setSoundKey(currentPlay.getUri());
                    item.setLastTime(new Date());
                    recentlyItemDao.save(item);
                } else {
                    PlayRecentlyItem item = result.get(0);
                    item.setLastTime(new Date());
                    recentlyItemDao.update(item);
                }
            }
        }
    }

    ObjectAnimator mRotateAnimation;
    /**
     * One turn from 0 to 359 degrees takes 25 seconds at a linear rate, about 14.4 degrees a
     * second, repeating without end.
     */
    public void rotateAnim() {

        mRotateAnimation = ObjectAnimator.ofFloat(playBannerIv, "rotation", 0f, 359f);

        mRotateAnimation.setInterpolator(new LinearInterpolator());

        mRotateAnimation.setDuration(25000);

        mRotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        bar.removeCallbacks(runnable);
        mRotateAnimation.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and removing the poller keep events and timed updates from reaching this
        // screen's views after destruction.
        EventBus.getDefault().unregister(this);
        bar.removeCallbacks(runnable);
        mRotateAnimation.setAutoCancel(true);
        // The download manager must not keep this screen's listener, and the screen with it.
        if(downloadInfo != null && downloadInfo.getListener() instanceof MyListener) {
            downloadInfo.removeListener();
        }
    }

    @Override
    protected boolean isPlayMusic() {
        return true;
    }

    /**
     * Only progress callbacks redraw the download control; finish and error are ignored here, so
     * those states appear when refresh next runs from a progress callback, refreshState or a
     * click.
     */
    class MyListener extends DownloadListener {

        @Override
        public void onFinish(DownloadInfo downloadInfo) {}

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            refresh(downloadInfo);
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {

        }
    }

    private void share(){
        final MusicInfoDetail currentPlay = MusicPlayer.getPlayer().getNowPlaying();
       // Does nothing when no track is playing.
       if(currentPlay == null){
           return;
       }

        // The track id fills the %1$d slot of the page path, so each story shares its own page.
        String url = String.format("http://admin.example/html/OfficialStory/%1$d.html",currentPlay.getId());
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(this, "http://api.example/Resource/logo.png"));
        web.setTitle(currentPlay.getTitle());
        web.setDescription("示例教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与示例智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");

        ShareAction shareAction = new ShareAction(this).withMedia(web);
        // Share results are only logged; success, failure and cancel leave the screen unchanged.
        shareDialog.share(shareAction, new ShareDialog.OnshareResultListener() {
            @Override
            public void onResult(int shareType) {
                LogUtil.d(TAG, "分享成功");
            }

            @Override
            public void onError(int shareType) {
                LogUtil.d(TAG, "分享失败");
            }

            @Override
            public void onCancle(int shareType) {
                LogUtil.d(TAG, "分享取消");
            }
        });

        shareDialog.show();


    }
}
