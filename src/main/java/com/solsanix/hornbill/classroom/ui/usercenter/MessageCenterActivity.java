/*
 * Shows the logged-in user's system messages as a paged, pull-to-refresh list. initWidget builds
 * the toolbar and a PagerHelper. startInvoke shows the loading view, wires the RecyclerView,
 * adapter and refresh listener, then sends the first query. Pull-down clears mMessageList and
 * resets paging, and pull-up asks PagerHelper for another page; both then call queryData. Its
 * callback appends rows to the same list, switches the state layout between the list and empty
 * views, and stops whichever refresh indicator is running.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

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
import com.solsanix.hornbill.classroom.adapter.usercenter.MessageAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.MessageInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.message_rv)
    RecyclerView mMessageRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * The one list the adapter is built with. queryData appends to it and pull-down clears it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<MessageInfo> mMessageList = new ArrayList<>();
    private MessageAdapter mMessageAdapter;
    private PagerHelper pagerHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("消息中心");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pagerHelper = new PagerHelper(this);
    }

    @Override
    protected void startInvoke() {
        // The loading view goes up before initView sends the first query, so it is what shows
        // while that request is pending.
        initLoadingTip();
        initView();
    }


    private void initView() {
        RefreshView header = new RefreshView(this);
        refreshLayout.setHeaderView(header);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mMessageRv.setLayoutManager(layoutManager);
        mMessageAdapter = new MessageAdapter(this, mMessageList);
        mMessageRv.setAdapter(mMessageAdapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Rows are cleared and the adapter notified before the request, so old rows are
                // gone even if it fails. refreshPage runs before queryData so the page index read
                // there reflects the refresh.
                mMessageList.clear();
                mMessageAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // loadMore decides whether another page is requested. When it returns false no
                // request is made, so the load-more indicator is stopped here directly.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        queryData();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state layout reruns all of startInvoke. That rebuilds the header,
                // adapter and refresh listener over the same mMessageList and queries with the
                // page index as it stands.
                stateLayout.showLoadingView();
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }


    private void queryData() {
        // Without a logged-in user no request is sent, so the state layout and any running
        // indicator are left as they are.
        UserInfo userinfo = LoginManager.getInstance().getUserInfo();
        if (userinfo != null) {
            // Page index and size are read at call time, so PagerHelper must be updated before
            // each call.
            UserCenterDao.getInstance().getSysMsg(userinfo.getID(), pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<MessageInfo>>>(this) {
                @Override
                public void onCall(BaseBean<List<MessageInfo>> listBaseBean, Call call, Response response) throws JSONException {
                    if (listBaseBean.getData() != null) {
                        List<MessageInfo> mList = listBaseBean.getData();
                        // Example: a first page of 10 rows is appended and the list view shown. A
                        // later page of 0 rows with those 10 loaded changes nothing on screen,
                        // while 0 rows on an empty list shows the empty view.
                        if (mList != null && mList.size() > 0) {
                            mMessageList.addAll(mList);
                            mMessageAdapter.notifyDataSetChanged();
                            stateLayout.showCustomView(refreshLayout);
                        } else if (mMessageList.isEmpty()) {
                            // An empty later page keeps the rows already loaded.
                            stateLayout.showEmptyView();
                        }
                        // loadFinish receives the size of the page just returned, and its result
                        // alone picks which indicator to stop. mList is non-null here because
                        // getData was checked above.
                        if (pagerHelper.loadFinish(mList.size())) {
                            refreshLayout.finishRefreshing();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    } else {
                        // A null data field shows the empty view whatever mMessageList already
                        // holds. Here isRefresh, not loadFinish, picks the indicator.
                        stateLayout.showEmptyView();
                        if (pagerHelper.isRefresh()) {
                            refreshLayout.finishRefreshing();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The base callback handles the error first, then the indicator for the
                    // current mode is stopped.
                    super.onError(call, response, e);
                    if (pagerHelper.isRefresh()) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
            });
        }
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in this activity's views; those
        // fields are null until this returns.
        ButterKnife.bind(this);
    }
}
