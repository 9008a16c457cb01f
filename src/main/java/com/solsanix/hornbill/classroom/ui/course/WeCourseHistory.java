/*
 * Activity that lists past micro-courses in a paged, pull-to-refresh list and opens a course's
 * details when a row is tapped. initWidget creates the shared course list and a PagerHelper
 * starting at page 1. startInvoke then builds the loading state, refresh header and adapter, and
 * fires the first query. Pull-down clears the list and resets the pager before querying, while
 * load-more queries only when PagerHelper allows another page. Each reply appends to the shared
 * list, switches between content and empty views, and closes whichever refresh indicator
 * loadFinish selects.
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
import com.solsanix.hornbill.classroom.adapter.CourseWeAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseColumnBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 往期微课列表
 */
public class WeCourseHistory extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    /**
     * These three views are filled in by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private CourseWeAdapter weAdapter;
    /**
     * The adapter holds this same list instance, so changes made here show up after
     * notifyDataSetChanged; reassigning the field would detach it from the adapter.
     */
    private List<CourseColumnBean> weCourseList;
    private PagerHelper pagerHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_course_we;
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

    @Override
    protected void initWidget() {
        toolbarUtil.setTitle("往期微课");
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        weCourseList = new ArrayList<>();
        // The page index starts at 1, and each request asks for Constants.PAGE_SIZE items.
        pagerHelper = new PagerHelper(this, 1, Constants.PAGE_SIZE);
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        //下拉刷新
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);
        // Disabling nested scrolling lets the refresh layout handle the scroll gestures;
        // setHasFixedSize declares that item changes do not resize the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter is given weCourseList itself, so queryData's appends are what it displays.
        weAdapter = new CourseWeAdapter(this, weCourseList);
        recyclerView.setAdapter(weAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        weAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                                               @Override
                                               public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                                   // The list is cleared before the reply arrives and
                                                   // the adapter is told, so it shows nothing until the
                                                   // first page returns.
                                                   weCourseList.clear();
                                                   weAdapter.notifyDataSetChanged();
                                                   pagerHelper.refreshPage();
                                                   queryData();
                                               }

                                               @Override
                                               public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                                   // When PagerHelper.loadMore reports no further page,
                                                   // the load-more spinner is closed at once and no
                                                   // request is sent.
                                                   if (pagerHelper.loadMore()) queryData();
                                                   else refreshLayout.finishLoadmore();
                                               }
                                           }
        );
        // The first page is requested straight after setup; the loading view shown by
        // initLoadingTip stays until this reply arrives.
        queryData();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry reruns the whole startInvoke setup, building a new adapter over the same
                // list and requesting the page PagerHelper currently points at.
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    private void queryData() {
        // The request uses the pager's current index and size, so the page fetched depends on
        // refreshPage or loadMore having run first.
        CourseHomeDao.getInstance().getCourseColumn(pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<CourseColumnBean>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseColumnBean>> listBaseBean, Call call, Response response) throws JSONException {
                List<CourseColumnBean> mList = listBaseBean.getData();
                // A null or empty page adds nothing and triggers no redraw.
                if (null != mList && mList.size() > 0) {
                    weCourseList.addAll(mList);
                    weAdapter.notifyDataSetChanged();
                }
                // The choice depends on the whole accumulated list, so an empty later page still
                // shows the content loaded earlier, and only an empty first result shows the empty
                // view.
                if (null != weCourseList && weCourseList.size() > 0) {
                    stateLayout.showCustomView(refreshLayout);
                } else {
                    stateLayout.showEmptyView();
                }
                // loadFinish receives this page's item count, or 0 when data is null; when it
                // returns true the pull-down indicator is closed, otherwise the load-more one.
                if (pagerHelper.loadFinish(null == mList ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();//已加载完毕
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // A tapped position outside the list is ignored rather than throwing
        // IndexOutOfBoundsException.
        if (weCourseList.size() > position) {
            int courseId = weCourseList.get(position).getID();
            WeCourseDetails.goWeCourseDetails(this, courseId);
        }
    }

    public static void goWeCourseHistory(Context context) {
        Intent intent = new Intent(context, WeCourseHistory.class);
        context.startActivity(intent);
    }
}
