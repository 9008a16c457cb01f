/*
 * Shows a paged, vertically scrolling list of story albums for one category id, with
 * pull-to-refresh at the top and load-more at the bottom. goStoryAlbumMoreAc puts that id in the
 * Intent as "cid", and initWidget reads it back. startInvoke then shows the loading state, builds
 * the list and requests the first page. queryData appends each returned page to the shared
 * albumList the adapter draws from, and the refresh listener empties that list and resets
 * pagerHelper before requesting again. Tapping a row opens that album's detail screen by its ID.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseStoryListAlbumAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StoryAlbumMoreAc extends BaseActivity {
    /**
     * Category id sent with every page request; it stays GAPP.NormalInt when the Intent carries no
     * "cid" extra.
     */
    private int                       albumCategoryID = GAPP.NormalInt;
    private PagerHelper               pagerHelper;
    /**
     * The adapter is built on this exact list object, so it is only changed in place (addAll,
     * clear) and each change is followed by notifyDataSetChanged.
     */
    private List<CourseStoryAlbumBean> albumList;
    private CourseStoryListAlbumAdapter   albumAdapter;


    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.story_album_more_rv)
    RecyclerView           storyAlbumRv;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    @Override
    protected int getLayoutResId() {
        return R.layout.ac_story_album_more;
    }

    @Override
    protected void initWidget() {
        // pagerHelper and albumList are created here because queryData and initAlbum use both.
        albumCategoryID = getIntent().getIntExtra("cid", GAPP.NormalInt);
        pagerHelper = new PagerHelper(this);
        albumList = new ArrayList<>();

        toolbarUtil.setTitle("更多专辑");
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        toolbarUtil.setRightImage(R.mipmap.icon_music_color).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryPlayingAc.goToStoryPlayingAc(StoryAlbumMoreAc.this);
            }
        });
    }

    @Override
    protected boolean isPlayMusic() {
        return true;
    }

    @Override
    protected void startInvoke() {
        // The loading view goes up before initAlbum sends the first request, so the callback's
        // showCustomView or showEmptyView is what replaces it.
        initLoadingTip();
        initAlbum();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        // The retry button shows the loading view again and reloads from the first page, as a pull
        // down does.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override public void refreshClick() {
                stateLayout.showLoadingView();
                refreshLayout.startRefresh();
            }
            // The login button of the state layout does nothing on this screen.
            @Override public void loginClick() { }
        });
    }

    //加载服务器数据
    private void queryData() {
        CourseHomeDao.getInstance()
                .getStoryAlbumList(pagerHelper.getPageIndex(), pagerHelper.getPageSize(), albumCategoryID, new ResCallBack<BaseBean<List<CourseStoryAlbumBean>>>(this) {
                    @Override public void onCall(BaseBean<List<CourseStoryAlbumBean>> listBaseBean, Call call, Response response) throws JSONException {
                        // A null response body shows the empty view even if earlier pages are
                        // already in albumList.
                        if(listBaseBean != null){
                            List<CourseStoryAlbumBean> mList  = listBaseBean.getData();
                            // A non-empty page is appended, e.g. 10 rows shown plus a page of 10
                            // gives 20, and showCustomView swaps the loading or empty view for the
                            // refresh layout.
                            if(mList != null && mList.size() > 0){
                                albumList.addAll(mList);
                                albumAdapter.notifyDataSetChanged();
                                stateLayout.showCustomView(refreshLayout);
                            }else if(albumList.isEmpty()){
                                stateLayout.showEmptyView();
                            }
                            // A null data list counts as 0 items for pagerHelper.loadFinish, whose
                            // result picks which indicator stops: true ends the pull-down refresh
                            // animation, false ends the load-more footer.
                            if(pagerHelper.loadFinish(mList == null ? 0 : mList.size())){
                                refreshLayout.finishRefreshing();
                            }else{
                                refreshLayout.finishLoadmore();
                            }
                        }else{
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }


    private void initAlbum() {
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);

        // Stops the list from dispatching nested scroll events to its parent views.
        storyAlbumRv.setNestedScrollingEnabled(false);
        storyAlbumRv.setHasFixedSize(true);

        //设置间隔
        storyAlbumRv.addItemDecoration(new SpaceItemDecoration(30));
        storyAlbumRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps a reference to albumList, so later addAll and clear calls change what
        // it shows.
        albumAdapter = new CourseStoryListAlbumAdapter(this, albumList);
        storyAlbumRv.setAdapter(albumAdapter);

        albumAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, Object item, int position) {
                // The size check skips a position past the end of the list, for instance one from
                // a click that lands after onRefresh has cleared it.
                if(albumList != null && albumList.size() > position){
                    StoryAlbumDetailsAc.goStoryAlbumDetailsAc(StoryAlbumMoreAc.this, albumList.get(position).getID());
                }
            }
        });


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The old rows are cleared and the pager reset to the first page before the
                // request, so the new first page does not get appended to stale rows.
                albumList.clear();
                albumAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();

            }
            @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When pagerHelper.loadMore reports no further page, no request is sent and the
                // footer is closed at once.
                if(pagerHelper.loadMore()){
                    queryData();
                }else{
                    refreshLayout.finishLoadmore();
                }
            }
        });


        // The first page is requested directly, with pagerHelper in the state its constructor left
        // it, rather than through the refresh listener.
        queryData();
    }


    public static void goStoryAlbumMoreAc(Context context, int cid) {
        Intent intent = new Intent(context, StoryAlbumMoreAc.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }


    @Override
    protected boolean showToolbar() { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call has run after super.onCreate.
        ButterKnife.bind(this);
    }
}
