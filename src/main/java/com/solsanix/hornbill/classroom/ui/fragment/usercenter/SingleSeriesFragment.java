/*
 * Lists downloaded single episodes from UserCenterDao in a swipe-menu list. The user can delete an
 * episode after confirming, or tap one to play the whole list starting from it. initWidget gets
 * the download manager, the dialog and the list. startInvoke shows the loading view and posts
 * initView after a delay. initView builds the adapter and the click, swipe and refresh handlers,
 * then picks the empty or list view. On a tap, each entry becomes a MusicInfoDetail: LOCAL with
 * its saved file when the download has finished, ONLINE otherwise. nowPlay then posts the queue
 * over EventBus.
 */
package com.solsanix.hornbill.classroom.ui.fragment.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.SingleDownloadAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsSingleDownload;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.services.MusicPlayService;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.course.StoryPlayingAc;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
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
 * 下载的单集列表
 */
public class SingleSeriesFragment extends BaseFragment {

    @BindView(R.id.single_swipe_rv)
    SwipeMenuRecyclerView singleSwipeRv;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private SingleDownloadAdapter singleAdapter;
    /**
     * Refresh, load-more and delete replace this list with a fresh one from UserCenterDao.
     * Handlers read the field when they run.
     */
    List<CourseStoryDetailsSingleDownload> singleList;
    Unbinder unbinder;
    /**
     * 管理下载任务的类
     */
    private DownloadManager downloadManager;
    /**
     * One dialog instance is reused for every delete confirmation.
     */
    private NormalDialog dialog;
    private Runnable initViewTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_series;
    }

    @Override
    protected void initWidget() {
        // Used to look up finished downloads by URL when building the play queue, and to remove
        // tasks on delete.
        downloadManager = DownloadService.getDownloadManager();
        dialog = new NormalDialog(getContext());
        // Loaded once here. After that it is reloaded only by refresh, load-more or a confirmed
        // delete, not on resume.
        singleList = UserCenterDao.getInstance().getSingleDownloadList();
    }

    @Override
    protected void startInvoke() {

        initLoadingTip();


        // The adapter, listeners and empty-or-list choice are set only after this 300 ms delay.
        // Until then the loading view stays up, and singleAdapter is still null. onDestroyView
        // removes the task, so it never runs on unbound views.
        initViewTask = new Runnable() {
            @Override
            public void run() {
                initView();
            }
        };
        refreshLayout.postDelayed(initViewTask, 300);

    }


    private void initView() {
        // RefreshView replaces the default pull-to-refresh header.
        RefreshView headView = new RefreshView(getContext());
        refreshLayout.setHeaderView(headView);

        singleSwipeRv.setNestedScrollingEnabled(false);
        singleSwipeRv.setHasFixedSize(true);

        singleSwipeRv.addItemDecoration(new SpaceItemDecoration(30));
        singleSwipeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        singleAdapter = new SingleDownloadAdapter(singleList, getContext());
        singleSwipeRv.setAdapter(singleAdapter);

        singleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                if (singleList != null && singleList.size() > position) {

                    List<MusicInfoDetail> fileList = new ArrayList<>();

                    // The whole list is converted, not just the tapped row, so the player gets a
                    // full queue and position becomes the start index. Tapping the third of five
                    // rows gives a five-item queue and nowPlay(fileList, 2).
                    for (int i = 0; i < singleList.size(); i++) {
                        CourseStoryDetailsSingleDownload detailsSingleDownload = singleList.get(i);
                        CourseStoryDetailsBean courseStoryDetailsBean = new CourseStoryDetailsBean();
                        courseStoryDetailsBean.setID(detailsSingleDownload.getID());
                        courseStoryDetailsBean.setName(detailsSingleDownload.getName());
                        courseStoryDetailsBean.setImgKey(detailsSingleDownload.getImgKey());
                        courseStoryDetailsBean.setSoundKey(detailsSingleDownload.getSoundKey());
                        courseStoryDetailsBean.setAuthor(detailsSingleDownload.getAuthor());
                        courseStoryDetailsBean.setPlayCount(detailsSingleDownload.getPlayCount());
                        courseStoryDetailsBean.setAudioTime(detailsSingleDownload.getAudioTime());
                        MusicInfoDetail musicInfoDetail = new MusicInfoDetail();
                        musicInfoDetail.setStoryType(Constants.StoryType.single);
                        musicInfoDetail.setId(courseStoryDetailsBean.getID());
                        musicInfoDetail.setTitle(courseStoryDetailsBean.getName());
                        musicInfoDetail.setCoverUri(courseStoryDetailsBean.getImgKey());
                        // The URL is the fixed prefix plus the sound key. The same string is the
                        // download task key looked up below and removed on delete, so all three
                        // must stay identical.
                        musicInfoDetail.setUri("http://audio-cdn.example/" + courseStoryDetailsBean.getSoundKey());

                        DownloadInfo downloadInfo = downloadManager.getDownloadInfo("http://audio-cdn.example/" + courseStoryDetailsBean.getSoundKey());
                        // 状态 4：下载已完成，播放本地文件
                        if (downloadInfo != null && downloadInfo.getState() == DownloadManager.FINISH) {
                            musicInfoDetail.setType(MusicInfoDetail.Type.LOCAL);
                            // For local playback the cover is the stored image key and the file is
                            // the download's target path.
                            musicInfoDetail.setLocalCover(detailsSingleDownload.getImgKey());
                            musicInfoDetail.setLocalFile(downloadInfo.getTargetPath());

                        } else {
                            musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                        }

                        // The original bean is attached as data alongside the playback fields.
                        musicInfoDetail.setData(courseStoryDetailsBean);
                        fileList.add(musicInfoDetail);
                    }

                    nowPlay(fileList, position);
                    StoryPlayingAc.goToStoryPlayingAc(getContext());
                }
            }
        });

        singleSwipeRv.setAdapter(singleAdapter);
        // The creator adds one delete item to each row's right-hand swipe menu, and the listener
        // handles its clicks.
        singleSwipeRv.setSwipeMenuCreator(swipeMenuCreator);
        singleSwipeRv.setSwipeMenuItemClickListener(menuItemClickListener);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh and load-more both reload the whole list from the DAO and hand it to the
                // adapter.
                singleList = UserCenterDao.getInstance().getSingleDownloadList();
                singleAdapter.update(singleList);
                singleAdapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                singleList = UserCenterDao.getInstance().getSingleDownloadList();
                singleAdapter.update(singleList);
                singleAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });

        // This choice is made only in initView. Refresh and delete update the adapter but leave
        // StateLayout as it is.
        if (singleList == null || singleList.size() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showCustomView(refreshLayout);
        }

    }

    /**
     * recyclerview侧滑删除
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete item has width 200, full row height, white 14-size text and a red
            // background.
            SwipeMenuItem collectItem = new SwipeMenuItem(getActivity())
                    .setText("删除")
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(Color.rgb(255, 255, 255))
                    .setBackgroundColor(Color.rgb(244, 88, 82))
                    .setTextSize(14);
            swipeRightMenu.addMenuItem(collectItem);

        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
            dialog.showConfirm("是否确认要删除？", "取消", "确认", new DialogCallback<Boolean>() {
                @Override
                public void selectResult(Boolean aBoolean) {
                    // Only a true result deletes. Any other result leaves the list and the open
                    // menu unchanged.
                    if (aBoolean) {
                        // The download task is removed by URL, then the DAO record by ID, and then
                        // the list is re-read so the adapter matches storage. The size check skips
                        // a stale position.
                        if (singleList != null && singleList.size() > adapterPosition) {
                            downloadManager.removeTask("http://audio-cdn.example/" + singleList.get(adapterPosition).getSoundKey());
                            UserCenterDao.getInstance().removeSingleDownload(singleList.get(adapterPosition).getID());
                            singleList = UserCenterDao.getInstance().getSingleDownloadList();
                            singleAdapter.update(singleList);
                        }
                        singleAdapter.notifyDataSetChanged();
                        // The menu is closed after the list is redrawn.
                        closeable.smoothCloseMenu();
                    }
                }
            });
        }
    };


    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        //刷新回调根据需要进行设置
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                //点击重新加载时候回调
                stateLayout.showLoadingView();
                // A retry reruns startInvoke, which posts initView again to rebuild the adapter
                // from the current singleList.
                startInvoke();
            }
            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //启动音乐播放服务
        Intent intent = new Intent(context, MusicPlayService.class);
        // Starts MusicPlayService each time the fragment attaches.
        context.startService(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending initViewTask is removed before unbind, while refreshLayout is still bound.
        // ButterKnife's unbind clears the bound fields, so refreshLayout would be unusable
        // afterwards.
        refreshLayout.removeCallbacks(initViewTask);
        unbinder.unbind();
    }

    /**
     * Stays -1 until the first tap. nowPlay then sets it to the tapped index.
     */
    private int currentlyPlayingPosition = -1;

    private PlayEvent playEvent;

    /**
     * Builds a PLAY event with the full queue and the chosen song. A background thread posts it,
     * marks the player as playing, and posts the chosen item both normally and as a sticky event,
     * so subscribers registered later still receive it.
     */
    private void nowPlay(final List<MusicInfoDetail> playList, int position) {
        currentlyPlayingPosition = position;
        if (playList.size() > currentlyPlayingPosition) {
            playEvent = new PlayEvent();
            playEvent.setAction(PlayEvent.Action.PLAY);
            playEvent.setQueue(playList);
            playEvent.setSong(playList.get(currentlyPlayingPosition));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The index is set inside the thread from the field, not from the method
                    // argument.
                    playEvent.setCurrentIndex(currentlyPlayingPosition);
                    EventBus.getDefault().post(playEvent);
                    MusicPlayer.getPlayer().setNowPlaying(true);
                    EventBus.getDefault().post(playList.get(currentlyPlayingPosition));
                    EventBus.getDefault().postSticky(playList.get(currentlyPlayingPosition));
                }
            }).start();
        }
    }

}
