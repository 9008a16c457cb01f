/*
 * Drives a list view of the music player's current queue. Each row replays its track, one label
 * toggles between loop and random mode, and another queues downloads for the whole queue. The
 * constructor binds the views, then initWidget fetches the download manager and the player's
 * queue, and startInvoke builds the adapter and label from that queue, so that order must hold. A
 * tap counts a play and posts PLAY events the same way CourseStorySort does, without opening a new
 * screen. Download-all runs only after the storage permission is granted, and it stores each new
 * track's details locally.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.PlayDialogDownAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * A plain class rather than a fragment; it lives as long as its owner keeps it and the view it was
 * given.
 */
public class PlayDownloadClass implements BaseRecycleAdapter.OnItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.play_down_random_tv)
    TextView playDownRandomTv;
    @BindView(R.id.play_down_all_tv)
    TextView playDownAllTv;
    @BindView(R.id.play_down_rv)
    RecyclerView playDownRv;
    private View mView;
    private Context mContext;
    private PlayDialogDownAdapter downloadAdapter;
    private DownloadManager downloadManager;
    /**
     * The list returned by the player's getQueue; the null checks below cover a player with no
     * queue.
     */
    List<MusicInfoDetail> playList;
    private int currentlyPlayingPosition = -1;
    private PlayEvent playEvent;

    /**
     * Binding comes first so the view fields exist. initWidget runs before startInvoke so playList
     * is set when the adapter and label are built.
     */
    public PlayDownloadClass(Context context, View view) {
        mContext = context;
        mView = view;
        unbinder = ButterKnife.bind(this, mView);
        initWidget();
        startInvoke();
    }

    protected void initWidget() {
        downloadManager = DownloadService.getDownloadManager();
        playList = MusicPlayer.getPlayer().getQueue();
    }

    /**
     * For the owner to redraw every row after the queue or the download state changes.
     */
    public void updateView() {
        downloadAdapter.notifyDataSetChanged();
    }

    protected void startInvoke() {
        playDownRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        renderPlayMode();  //显示播放模式
        downloadAdapter = new PlayDialogDownAdapter(mContext, playList);
        downloadAdapter.setOnItemClickListener(this);
        playDownRv.addItemDecoration(new SpaceItemDecoration(36));
        playDownRv.setAdapter(downloadAdapter);
        playDownRv.setNestedScrollingEnabled(false);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Unlike the album fragment, a tap here only counts and plays; it does not open another
        // screen.
        addPlayCount(position);
        nowPlay(position);
    }

    private void addPlayCount(int position) {
        if (playList != null) {
            // The queue entry's ID is narrowed to int for storyAddPlayCount; the response is
            // ignored.
            CourseHomeDao.getInstance().storyAddPlayCount((int)playList.get(position).getId(), new ResCallBack<BaseBean>(mContext) {
                @Override
                public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {

                }
            });
        }
    }


    private void nowPlay(int position) {
        currentlyPlayingPosition = position;
        // Same flow as CourseStorySort.nowPlay: the player's own queue is posted back as the
        // queue, with the tapped entry as current.
        if (playList.size() > currentlyPlayingPosition) {
            playEvent = new PlayEvent();
            playEvent.setAction(PlayEvent.Action.PLAY);
            playEvent.setQueue(playList);
            playEvent.setSong(playList.get(currentlyPlayingPosition));
            final PlayEvent event = playEvent;
            final int index = currentlyPlayingPosition;
            // From a worker thread, using the captured event and index, posts the event, marks the
            // player as playing, and posts the track both plain and sticky.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    event.setCurrentIndex(index);
                    EventBus.getDefault().post(event);
                    MusicPlayer.getPlayer().setNowPlaying(true);
                    EventBus.getDefault().post(playList.get(index));
                    EventBus.getDefault().postSticky(playList.get(index));
                }
            }).start();
        }
    }

    @OnClick({R.id.play_down_random_tv, R.id.play_down_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_down_random_tv:
                // Only two modes cycle here: LOOP becomes RANDOM and any other mode becomes LOOP,
                // with a toast naming the new mode.
                if (MusicPlayer.getPlayer().getPlayMode() == MusicPlayer.PlayMode.LOOP) {
                    MusicPlayer.getPlayer().setPlayMode(MusicPlayer.PlayMode.RANDOM);
                    ToastUtils.showToast(mContext, "随机播放模式");

                } else {
                    MusicPlayer.getPlayer().setPlayMode(MusicPlayer.PlayMode.LOOP);
                    ToastUtils.showToast(mContext, "循环播放模式");
                }
                // Brings the label's text and selected state in line with the mode just set.
                renderPlayMode();
                break;
            case R.id.play_down_all_tv://全部下载
                // Nothing is queued unless the storage permission is granted; on refusal the
                // callback does nothing.
                PermissionUtils.checkPermission(mContext, PermissionUtils.SD_WRITE_READ_PER, mContext.getString(R.string.permission_failed), new PermissionCallback() {
                    @Override
                    public void onRequestCallBack(boolean isSuccess) {
                        if (isSuccess) {
                            if (playList != null && playList.size() > 0) {
                                for (int i = 0; i < playList.size(); i++) {
                                    // Tracks are looked up in the download manager by URI, so
                                    // known ones are skipped and not saved again. For example,
                                    // with 5 tracks of which 2 are known, 3 tasks are added.
                                    if (downloadManager.getDownloadInfo(playList.get(i).getUri()) == null) {
                                        GetRequest getRequest = OkHttpUtils.get(playList.get(i).getUri());
                                        // The file name comes from the URI, and the request is a
                                        // plain GET on that same URI.
                                        downloadManager.addTask(Constants.DownloadFileEnum.mp3, Utils.getFileName(playList.get(i).getUri()), playList.get(i).getTitle(), playList.get(i).getUri(), getRequest, null);
                                        //这里存入本地的课程信息数据
                                        saveLocalDownload(playList.get(i));
                                    }
                                }
                                // Redraws the rows so the newly added tasks can show in them.
                                downloadAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Selected marks random mode, and the label's count is the queue size; e.g. a 12-track queue
     * fills the placeholder with 12. Does nothing when there is no queue.
     */
    private void renderPlayMode() {
        if (playList != null) {
            if (MusicPlayer.getPlayer().getPlayMode() == MusicPlayer.PlayMode.LOOP) {
                playDownRandomTv.setSelected(false);
                playDownRandomTv.setText(String.format(mContext.getString(R.string.loop_play_count), playList.size()));
            } else {
                playDownRandomTv.setSelected(true);
                playDownRandomTv.setText(String.format(mContext.getString(R.string.random_play_count), playList.size()));
            }
        }
    }

    /**
     * Chooses the record type from the entry's story type. Single entries carry a
     * CourseStoryDetailsBean; all others carry a SoundListEntity, as CourseStorySort sets for
     * album tracks. Data of any other type fails the cast.
     */
    private void saveLocalDownload(MusicInfoDetail curMusicDetails) {
        if (curMusicDetails != null) {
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

}
