/*
 * Lists the story albums of one category page by page, with pull-to-refresh and load-more. Tapping
 * an album fetches its details. An album with exactly one work then fetches that story and starts
 * playing it through EventBus, and the playing screen opens. singleList is the list the adapter
 * shows, and pagerHelper tracks which page to request. queryData appends each page to singleList
 * and then decides which refresh spinner to close. Playback state is kept in fields that a
 * background thread reads.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseStoryListAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStorySingleAlbumBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.services.MusicPlayService;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class StoryAc extends BaseActivity {

    @BindView(R.id.story_recycler_view)
    RecyclerView storyRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.story_num_tv)
    TextView storyNumTv;
    private CourseStoryListAdapter storyAdapter;
    /**
     * The adapter holds this same list object, so it is changed only with clear or addAll followed
     * by notifyDataSetChanged and never reassigned.
     */
    private List<CourseStorySingleAlbumBean> singleList;
    private PagerHelper pagerHelper;
    /**
     * Read from the launch Intent, falling back to GAPP.NormalInt when absent, and sent with every
     * page request.
     */
    private int categoryId;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_story;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setTitle("全部故事");
        singleList = new ArrayList<CourseStorySingleAlbumBean>();
        categoryId = getIntent().getIntExtra("categoryId", GAPP.NormalInt);
        pagerHelper = new PagerHelper(this);
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        // The music icon opens the playing screen directly, without starting playback.
        toolbarUtil.setRightImage(R.mipmap.icon_music_color).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryPlayingAc.goToStoryPlayingAc(StoryAc.this);
            }
        });
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);
        storyRecyclerView.setNestedScrollingEnabled(false);
        storyRecyclerView.setHasFixedSize(true);
        storyRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        storyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        storyAdapter = new CourseStoryListAdapter(this, singleList);
        storyRecyclerView.setAdapter(storyAdapter);
        storyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The position indexes singleList, which is the list the adapter renders, so the
                // tapped row and the album id match.
                getAlbumDetailById(singleList.get(position).getID());
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Old rows are cleared and pagerHelper is reset before querying, so the new first
                // page is not appended after the old pages.
                singleList.clear();
                storyAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When pagerHelper.loadMore() returns false, no request is made and only the
                // footer spinner is closed.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        // Initial load of the first page, shown behind the loading view set up by initLoadingTip.
        queryData();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * Each response is appended to singleList, and the count text shows the size of the
     * accumulated list. For example, pages returning 10 and then 4 items make the text show 14. An
     * empty or null page adds nothing, and the empty view appears only when no rows have been
     * loaded at all.
     */
    private void queryData() {
        CourseHomeDao.getInstance().getStorySingleAlbumList(pagerHelper.getPageIndex(), pagerHelper.getPageSize(), categoryId, new ResCallBack<BaseBean<List<CourseStorySingleAlbumBean>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseStorySingleAlbumBean>> listBaseBean, Call call, Response response) throws JSONException {
                List<CourseStorySingleAlbumBean> mList = listBaseBean.getData();
                if (mList != null && mList.size() > 0) {
                    singleList.addAll(mList);
                    storyAdapter.notifyDataSetChanged();
                }
                storyNumTv.setText(String.format(getString(R.string.story_total_count), singleList.size()));
                if (null != singleList && singleList.size() > 0) {
                    stateLayout.showCustomView(refreshLayout);
                } else {
                    stateLayout.showEmptyView();
                }
                // A null page counts as 0 items. loadFinish's answer decides whether the header
                // refresh spinner or the footer load-more spinner is closed.
                if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (pagerHelper.isRefresh()) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
                stateLayout.showErrorView();
            }
        });
    }

    /**
     * Launcher; the categoryId extra key must match the one read in initWidget.
     */
    public static void goStoryAc(Context context, int categoryId) {
        Intent storyIntent = new Intent(context, StoryAc.class);
        storyIntent.putExtra("categoryId", categoryId);
        context.startActivity(storyIntent);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only an album whose works count is exactly 1 goes on to play its first sound. Other counts
     * do nothing, and a response without data shows the server's message instead.
     */
    private void getAlbumDetailById(int albumID) {
        CourseHomeDao.getInstance().getAlbumDetail(albumID, new ResCallBack<BaseBean<CourseStoryAlbumDetailsBean>>(this) {
            @Override
            public void onCall(BaseBean<CourseStoryAlbumDetailsBean> baseBean, Call call, Response response) throws JSONException {
                if (baseBean != null && baseBean.getData() != null) {
                    CourseStoryAlbumDetailsBean detailsBean = baseBean.getData();
                    if (detailsBean != null) {
                        if (detailsBean.getWorksCount() == 1) {
                            getSingleStoryDetails(detailsBean.getSoundList().get(0).getID());
                        }
                    }
                } else if (baseBean != null) {
                    ToastUtils.showToast(StoryAc.this, baseBean.getMsg());
                }

            }
        });
    }

    private void getSingleStoryDetails(final int storyId) {
        CourseHomeDao.getInstance().getStoryDetail(storyId, new ResCallBack<BaseBean<CourseStoryDetailsBean>>(this) {
            @Override
            public void onCall(BaseBean<CourseStoryDetailsBean> storyDetailsBean, Call call, Response response) throws JSONException {
                if (storyDetailsBean != null && storyDetailsBean.getData() != null) {
                    List<MusicInfoDetail> playList = new ArrayList<MusicInfoDetail>();
                    CourseStoryDetailsBean detailsBean = storyDetailsBean.getData();
                    MusicInfoDetail musicInfoDetail = new MusicInfoDetail();
                    musicInfoDetail.setStoryType(Constants.StoryType.single);
                    musicInfoDetail.setId(detailsBean.getID());
                    musicInfoDetail.setTitle(detailsBean.getName());
                    musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                    musicInfoDetail.setCoverUri(detailsBean.getImgKey());
                    // The playable URI is the audio host prefix followed by the story's sound key.
                    musicInfoDetail.setUri("http://audio-cdn.example/" + detailsBean.getSoundKey());
                    musicInfoDetail.setData(detailsBean);
                    playList.add(musicInfoDetail);
                    // nowPlay posts its events from a background thread, so the playing screen may
                    // open before or after those events are delivered.
                    nowPlay(playList, 0);
                    StoryPlayingAc.goToStoryPlayingAc(StoryAc.this);
                }
            }
        });
    }

    /**
     * Shared with the thread started in nowPlay. -1 means nothing has been queued from this screen
     * yet.
     */
    private int currentlyPlayingPosition = -1;
    private PlayEvent playEvent;

    /**
     * The event is built only when the position lies inside the list. For example, a one-item list
     * at position 0 passes, but position 1 would do nothing.
     */
    private void nowPlay(final List<MusicInfoDetail> playList, final int position) {
        currentlyPlayingPosition = position;
        if (playList.size() > currentlyPlayingPosition) {
            playEvent = new PlayEvent();
            playEvent.setAction(PlayEvent.Action.PLAY);
            playEvent.setQueue(playList);
            playEvent.setSong(playList.get(currentlyPlayingPosition));
            // The thread posts the PlayEvent, marks the player as playing, and then posts the song
            // twice. The sticky copy is delivered to subscribers that register later, such as the
            // playing screen.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // currentlyPlayingPosition is read when the thread runs, not when it was
                    // created, so it reflects the field's value at that moment.
                    playEvent.setCurrentIndex(currentlyPlayingPosition);
                    EventBus.getDefault().post(playEvent);
                    MusicPlayer.getPlayer().setNowPlaying(true);
                    EventBus.getDefault().post(playList.get(currentlyPlayingPosition));
                    EventBus.getDefault().postSticky(playList.get(currentlyPlayingPosition));
                }
            }).start();
        }
    }

    @Override
    protected boolean isPlayMusic() {
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs each time the window attaches. Calling startService on a running service
        // delivers another start command rather than creating a second instance.
        Intent intent = new Intent(this, MusicPlayService.class);
        startService(intent);
    }
}
