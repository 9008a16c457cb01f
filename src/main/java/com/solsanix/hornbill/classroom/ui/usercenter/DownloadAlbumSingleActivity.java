/*
 * Lists the downloaded sounds of one album, whose id comes in as the "AID" extra, and reads them
 * from the local UserCenterDao. From this screen the user can download every sound, swipe a row to
 * delete it, pull to reload, or tap a row to play. singleList is the shared state: the refresh and
 * delete paths replace it with a fresh DAO query and pass it to the adapter, so list positions
 * match adapter positions. Each sound is keyed in the DownloadManager by the audio base URL plus
 * its sound key, and the download, play and delete paths all build that same key. Tapping a row
 * builds a queue of MusicInfoDetail items, posts it on EventBus from a background thread, and
 * opens the story player screen.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.AlbumSingleDownloadAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDownload;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumSoundDownload;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.services.MusicPlayService;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.course.StoryPlayingAc;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.solsanix.hornbill.classroom.widget.OnItemClickListener;
import com.solsanix.hornbill.classroom.widget.RefreshView;
import com.solsanix.hornbill.classroom.widget.dialog.DialogCallback;
import com.solsanix.hornbill.classroom.widget.dialog.NormalDialog;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专辑下载详情界面
 */

public class DownloadAlbumSingleActivity extends BaseActivity {
    @BindView(R.id.single_swipe_rv)
    SwipeMenuRecyclerView singleSwipeRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Holds the event built by nowPlay. The background thread started there finishes filling it in
     * and posts it.
     */
    private PlayEvent playEvent;
    /**
     * Each reload replaces this list rather than changing it in place, and the adapter is then
     * handed the new list.
     */
    List<CourseStoryAlbumSoundDownload> singleList;
    private AlbumSingleDownloadAdapter singleAdapter;
    /**
     * Keeps GAPP.NormalInt when the intent has no "AID" extra.
     */
    private int AID = GAPP.NormalInt;
    private String Title = GAPP.Empty;
    private DownloadManager downloadManager;
    private NormalDialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.download_album_single;
    }

    @Override
    protected void initWidget() {
        AID = getIntent().getIntExtra("AID", GAPP.NormalInt);
        // getStringExtra returns null when the extra is missing, and in that case the GAPP.Empty
        // default is overwritten with null.
        Title = getIntent().getStringExtra("Title");
        downloadManager = DownloadService.getDownloadManager();
        dialog = new NormalDialog(this);
        // Loaded here so that the list already exists when initView builds the adapter from it.
        singleList = UserCenterDao.getInstance().getAlbumSoundList(AID);
        toolbarUtil.setTitle(Title);
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarUtil.setRightText("全部下载");
        toolbarUtil.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.showConfirm("确认要全部下载？", "取消", "确认", new DialogCallback<Boolean>() {
                    @Override
                    public void selectResult(Boolean aBoolean) {
                        // Boolean.TRUE.equals treats a null result the same as a cancel.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            allDownload();
                        }
                    }
                });
            }
        });
    }

    /**
     * Once storage permission is granted, each sound in the list gets its own URL. A URL the
     * DownloadManager has never seen gets a new mp3 task, named from the URL and labelled with the
     * sound's name. A known URL that has not finished is restarted, and a finished one is left
     * alone. For example, with three sounds where one is finished, one is paused and one was never
     * queued, the result is one untouched, one restarted and one new task.
     */
    private void allDownload() {
        PermissionUtils.checkPermission(this,
                PermissionUtils.SD_WRITE_READ_PER,
                getString(R.string.permission_failed),
                new PermissionCallback() {
                    @Override
                    public void onRequestCallBack(boolean isSuccess) {
                        // If permission is denied or the list is null or empty, nothing is queued.
                        if (isSuccess && singleList != null && singleList.size() > 0) {
                            String downloadUrl = GAPP.Empty;
                            for (int i = 0; i < singleList.size(); i++) {
                                downloadUrl = "http://audio-cdn.example/" + singleList.get(i).getSoundKey();
                                // The DownloadManager looks tasks up by URL, so this key has to
                                // match the one used for playback and deletion.
                                DownloadInfo downloadInfo = downloadManager.getDownloadInfo(downloadUrl);
                                if (downloadInfo == null) {
                                    GetRequest getRequest = OkHttpUtils.get(downloadUrl);
                                    downloadManager.addTask(Constants.DownloadFileEnum.mp3, Utils.getFileName(downloadUrl), singleList.get(i).getName(), downloadUrl, getRequest, null);
                                } else {
                                    // 如果下载未完成，则重新开始下载
                                    if (downloadInfo.getState() != DownloadManager.FINISH) {
                                        downloadManager.restartTask(downloadUrl);
                                    }
                                }
                            }
                        }

                    }
                }
        );
    }

    @Override
    protected void startInvoke() {
        initView();
    }

    private void initView() {
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);
        // Nested scrolling is turned off so the surrounding TwinklingRefreshLayout handles the
        // pull gestures. SpaceItemDecoration adds a gap of 30 between rows.
        singleSwipeRv.setNestedScrollingEnabled(false);
        singleSwipeRv.setHasFixedSize(true);
        singleSwipeRv.addItemDecoration(new SpaceItemDecoration(30));
        singleSwipeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps the list it is given. The delete and refresh paths reload singleList and
        // pass it in again through update.
        singleAdapter = new AlbumSingleDownloadAdapter(singleList, this);
        singleSwipeRv.setAdapter(singleAdapter);
        singleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Builds a queue from every sound in the list, not just the tapped one. A sound
                // whose album record the DAO cannot find is left out of the queue.
                if (singleList != null && singleList.size() > position) {
                    List<MusicInfoDetail> playList = new ArrayList<>();
                    for (int i = 0; i < singleList.size(); i++) {
                        CourseStoryAlbumSoundDownload soundDownload = singleList.get(i);
                        CourseStoryAlbumDownload downloadAlbum = UserCenterDao.getInstance().getAlbumById(soundDownload.getAID());
                        if (downloadAlbum != null) {
                            // Copies the stored download rows into the detail beans the player
                            // expects. The album record becomes the parent of each sound.
                            CourseStoryAlbumDetailsBean.SoundListEntity audioDetails = new CourseStoryAlbumDetailsBean.SoundListEntity();
                            CourseStoryAlbumDetailsBean parent = new CourseStoryAlbumDetailsBean();
                            parent.setID(downloadAlbum.getID());
                            parent.setName(downloadAlbum.getName());
                            parent.setImgKey(downloadAlbum.getImgKey());
                            parent.setAuthor(downloadAlbum.getAuthor());
                            parent.setWorksCount(downloadAlbum.getWorksCount());
                            parent.setDescription(downloadAlbum.getDescription());

                            audioDetails.setID(soundDownload.getID());
                            audioDetails.setName(soundDownload.getName());
                            audioDetails.setImgKey(soundDownload.getImgKey());
                            audioDetails.setSoundKey(soundDownload.getSoundKey());
                            audioDetails.setAuthor(soundDownload.getAuthor());
                            audioDetails.setPlayCount(soundDownload.getPlayCount());
                            audioDetails.setAudioTime(soundDownload.getAudioTime());
                            audioDetails.setParent(parent);

                            MusicInfoDetail musicInfoDetail = new MusicInfoDetail();
                            musicInfoDetail.setStoryType(Constants.StoryType.album);
                            musicInfoDetail.setId(audioDetails.getID());
                            musicInfoDetail.setTitle(audioDetails.getName());
                            musicInfoDetail.setCoverUri(audioDetails.getImgKey());
                            musicInfoDetail.setUri("http://audio-cdn.example/" + audioDetails.getSoundKey());
                            DownloadInfo downloadInfo = downloadManager.getDownloadInfo("http://audio-cdn.example/" + audioDetails.getSoundKey());
                            // A sound is played from its local file only when its download task
                            // exists and has finished. A paused, failed or never-queued sound is
                            // played ONLINE from the URL set just above.
                            if (downloadInfo != null) {
                                if (downloadInfo.getState() == DownloadManager.FINISH) {
                                    musicInfoDetail.setType(MusicInfoDetail.Type.LOCAL);
                                    musicInfoDetail.setLocalCover(soundDownload.getImgKey());
                                    musicInfoDetail.setLocalFile(downloadInfo.getTargetPath());
                                } else {
                                    musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                                }
                            } else {
                                musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                            }
                            musicInfoDetail.setData(audioDetails);
                            playList.add(musicInfoDetail);
                        }
                    }
                    // The tapped position indexes into the queue. The player screen is then
                    // opened.
                    nowPlay(playList, position);
                    StoryPlayingAc.goToStoryPlayingAc(DownloadAlbumSingleActivity.this);
                }
            }
        });
        singleSwipeRv.setAdapter(singleAdapter);
        // Adds a right-swipe "delete" menu to every row, handled by menuItemClickListener.
        singleSwipeRv.setSwipeMenuCreator(swipeMenuCreator);
        singleSwipeRv.setSwipeMenuItemClickListener(menuItemClickListener);
        //刷新事件处理
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Both pull directions reload the whole list from the DAO, because everything
                // shown is local. Each path then ends its own animation with finishRefreshing or
                // finishLoadmore.
                singleList = UserCenterDao.getInstance().getAlbumSoundList(AID);
                singleAdapter.update(singleList);
                singleAdapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                singleList = UserCenterDao.getInstance().getAlbumSoundList(AID);
                singleAdapter.update(singleList);
                singleAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs every time the window attaches. Calling startService on a service that is
        // already running does not start a second instance.
        startService(new Intent(this, MusicPlayService.class));
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void goDownloadAlbumSingleActivity(Context context, int aid, String title) {
        Intent intent = new Intent(context, DownloadAlbumSingleActivity.class);
        intent.putExtra("AID", aid);
        intent.putExtra("Title", title);
        context.startActivity(intent);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Makes a single red "删除" item, 200 wide and as tall as the row. It is added only to
            // the right-hand menu.
            SwipeMenuItem collect = new SwipeMenuItem(DownloadAlbumSingleActivity.this)
                    .setText("删除")
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(Color.rgb(255, 255, 255))
                    .setBackgroundColor(Color.rgb(244, 88, 82))
                    .setTextSize(14);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            swipeRightMenu.addMenuItem(collect);
        }
    };
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final Closeable closeable, final int adapterPosition, int menuPosition, final int direction) {
            dialog.showConfirm("是否确认要删除？", "取消", "确认", new DialogCallback<Boolean>() {
                @Override
                public void selectResult(Boolean aBoolean) {
                    if (aBoolean) {
                        if (singleList != null && singleList.size() > adapterPosition) {
                            // 移除任务
                            downloadManager.removeTask("http://audio-cdn.example/" + singleList.get(adapterPosition).getSoundKey());  // 删除下载
                            // Removes the download task by URL and the database row by sound ID,
                            // then reloads the list from the DAO.
                            UserCenterDao.getInstance().removeAlbumSingleDownload(singleList.get(adapterPosition).getID());//数据库
                            singleList = UserCenterDao.getInstance().getAlbumSoundList(AID);
                            singleAdapter.update(singleList);
                        }
                        // Refreshes the list and closes the swipe menu even when the position was
                        // out of range.
                        singleAdapter.notifyDataSetChanged();
                        closeable.smoothCloseMenu();// 关闭被点击的菜单。
                    }

                }
            });

        }
    };

    //    ======================================================================  EventBus处理播放   ===============================
    private void nowPlay(List<MusicInfoDetail> playList, int currentlyPlayingPosition) {
        // The position is stored in a field because the background thread reads it from there, not
        // from the parameter. If it is not below the queue size, nothing is posted.
        this.currentlyPlayingPosition = currentlyPlayingPosition;
        if (playList.size() > this.currentlyPlayingPosition) {
            playEvent = new PlayEvent();
            playEvent.setAction(PlayEvent.Action.PLAY);
            playEvent.setQueue(playList);
            playEvent.setSong(playList.get(currentlyPlayingPosition));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    playEvent.setCurrentIndex(DownloadAlbumSingleActivity.this.currentlyPlayingPosition);
                    // On a background thread, this posts the PLAY event with the queue and index,
                    // marks the player as playing, and posts the chosen song twice. The sticky
                    // post keeps that song as the latest sticky event, so subscribers that
                    // register later, such as the player screen, still receive it.
                    EventBus.getDefault().post(playEvent);
                    MusicPlayer.getPlayer().setNowPlaying(true);
                    EventBus.getDefault().post(playList.get(DownloadAlbumSingleActivity.this.currentlyPlayingPosition));
                    EventBus.getDefault().postSticky(playList.get(DownloadAlbumSingleActivity.this.currentlyPlayingPosition));
                }
            }).start();
        }
    }

    /**
     * -1 means no item has been chosen yet.
     */
    private int currentlyPlayingPosition = -1;
}
