/*
 * Lists parenting courses page by page in a RecyclerView inside a pull-to-refresh layout, and
 * opens a course's details on tap. startInvoke builds the list, adapter and refresh handlers, then
 * requests the first page. queryData asks the server for the page that PagerHelper names, appends
 * the rows to the shared kidsList, and lets PagerHelper decide whether a refresh or a load-more
 * has just ended. The state layout switches between loading, list, empty and error views based on
 * those results.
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
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseKidsListAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseKidsBean;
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

/**
 * 育儿课堂列表页面
 */

public class KidsCourse extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Rows held by the screen; the adapter is built from this list and is told of changes through
     * notifyDataSetChanged.
     */
    private List<CourseKidsBean> kidsList;
    private CourseKidsListAdapter kidsListAdapter;

    private PagerHelper pagerHelper;
    @Override
    protected int getLayoutResId() {
        return R.layout.recycle_view;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setTitle("育儿课堂");
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        pagerHelper = new PagerHelper(this);
        kidsList = new ArrayList<>();
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();

        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new SpaceItemDecoration(36));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        kidsListAdapter = new CourseKidsListAdapter(kidsList,this);
        recyclerView.setAdapter(kidsListAdapter);

        kidsListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The bounds check skips taps whose position is no longer in kidsList, such as
                // just after a refresh has cleared it.
                if (null != kidsList && kidsList.size() > position){
                    CourseKidsBean item = kidsList.get(position);
                    KidsDetails.goToKidsDetails(KidsCourse.this,item.getID(),item.getName(),item.getAuthor());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh empties the list and resets the pager to its first page before asking
                // again, so old rows are not mixed with the new first page.
                kidsList.clear();
                kidsListAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When PagerHelper reports no further page, the load-more spinner is stopped
                // without sending a request.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });

        // First page request; the screen stays on the loading view until it answers.
        queryData();
    }

    private void initLoadingTip(){
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry reruns the whole of startInvoke, including the first page request.
                startInvoke();
            }
            @Override
            public void loginClick() {

            }
        });
    }

    private void queryData(){
        CourseHomeDao.getInstance().getKids(pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<CourseKidsBean>>>(this){
            @Override
            public void onCall(BaseBean<List<CourseKidsBean>> listBaseBean, Call call, Response response) throws JSONException {
                List<CourseKidsBean> mList = listBaseBean.getData();
                // A null or empty page shows the empty view when no rows are held. Otherwise the
                // rows are appended and the list is shown.
                if (null != mList && mList.size() > 0){

                    kidsList.addAll(mList);
                    kidsListAdapter.notifyDataSetChanged();

                    stateLayout.showCustomView(refreshLayout);
                }else if (kidsList.isEmpty()) {
                    stateLayout.showEmptyView();
                }

                // loadFinish gets this reply's row count, or 0 for a null list, and its result
                // picks which spinner to stop: the refresh one when it returns true, the load-more
                // one otherwise.
                if (pagerHelper.loadFinish(null == mList ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // After the base error handling, the spinner that PagerHelper reports as active is
                // stopped. The error view then replaces the list, even when rows were already
                // shown.
                super.onError(call, response, e);

                if (pagerHelper.isRefresh()){
                    refreshLayout.finishRefreshing();
                }else {
                    refreshLayout.finishLoadmore();
                }

                stateLayout.showErrorView();
            }
        });
    }

    @Override
    protected boolean showToolbar(){
        return true;
    }

    public static void goKidsCourse(Context mActivity){
        Intent intent = new Intent(mActivity,KidsCourse.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated list, refresh layout and state layout fields to views in the window,
        // after the superclass onCreate has run.
        ButterKnife.bind(this);
    }
}
