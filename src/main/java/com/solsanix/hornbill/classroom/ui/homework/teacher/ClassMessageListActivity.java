/*
 * Shows the current user's class notices in a paged list with pull-to-refresh and load-more, plus
 * an entry to a screen for publishing a new notice. Notices build up in mMessageList, which the
 * adapter displays. A refresh clears that list and resets the pager before fetching; load-more
 * fetches only while the pager allows it. Each response appends its page, switches the state
 * layout between the list and the empty view, and ends the matching animation. Every onResume
 * starts a refresh, so the list is reloaded whenever the screen returns to the front.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.ClassMessageAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class ClassMessageListActivity extends LoginBaseActivity {

    private PagerHelper pagerHelper;
    /**
     * Passed to the adapter in initWidget. Every change to this list is followed by
     * notifyDataSetChanged so the rows stay in step with it.
     */
    private List<ClassNoticeList> mMessageList = new ArrayList<>();
    private ClassMessageAdapter mClassMessageAdapter;
    @BindView(R.id.class_message_rv)
    RecyclerView mMessageRv;
    @BindView(R.id.release_notify_message_ll)
    LinearLayout mReleaseNotifyMessageLl;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {

        toolbarUtil.setLeftBack();
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarUtil.setTitle("班级通知");

        // The pager supplies the page index and size for each request and decides whether more
        // pages may be loaded.
        pagerHelper = new PagerHelper(this, 1, 3);

        // 下拉刷新控件
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);

        // With nested scrolling off, the list does not pass nested scroll events to its parents.
        // Fixed size lets adapter changes skip re-measuring the RecyclerView itself.
        mMessageRv.setNestedScrollingEnabled(false);
        mMessageRv.setHasFixedSize(true);
        mMessageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mClassMessageAdapter = new ClassMessageAdapter(this, mMessageList);
        mMessageRv.setAdapter(mClassMessageAdapter);
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // refresh data here
                mMessageList.clear();
                mClassMessageAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // load more data here
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after creation, so coming back from the
        // publish screen reloads the notices.
        refreshLayout.startRefresh();
    }

    private void initLoadingTip() {
        // The loading view stays visible until a response picks the list or the empty view.
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // A retry from the state layout goes through the same path as a pull-to-refresh.
                refreshLayout.startRefresh();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    private void queryData() {

        // No request is sent when no user is logged in.
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }

        HomeWorkDao.getInstance().getClassNoticeList(""+LoginManager.getInstance().getUserID(), pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<ClassNoticeList>>>(this) {
            @Override
            public void onCall(BaseBean<List<ClassNoticeList>> listBaseBean, Call call, Response response) throws JSONException {

                // The page of notices from this response; it may be null.
                List<ClassNoticeList> mList = listBaseBean.getData();

                // A null or empty page leaves the list and the adapter unchanged.
                if (mList != null && mList.size() > 0) {
                    mMessageList.addAll(mList);
                    mClassMessageAdapter.notifyDataSetChanged();
                }

                // Decided by the whole list, not this page. An empty later page still shows the
                // earlier rows, and only an empty list shows the empty view.
                if (mMessageList!=null && mMessageList.size() > 0) {
                    stateLayout.showCustomView(refreshLayout);
                } else {
                    stateLayout.showEmptyView();
                }

                // The pager is given this page's size, 0 for a null page, and its answer picks
                // which animation ends. For example, 3 items may close the refresh while a shorter
                // page closes load-more, depending on the pager.
                if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @OnClick(R.id.release_notify_message_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_notify_message_ll:
                // Opens the publish screen; when the user returns, onResume refreshes the list.
                Intent intent = new Intent(this ,ReleaseClassMessageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
