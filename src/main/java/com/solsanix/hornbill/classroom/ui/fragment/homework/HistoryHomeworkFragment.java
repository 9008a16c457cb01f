/*
 * Shows a student's past homework as a paged list with pull-to-refresh. initWidget reads the user
 * from the fragment arguments and builds the adapter over mHomeworkList; startInvoke registers the
 * refresh and load-more listeners and then loads the first page. queryData adds each returned page
 * to that shared list and switches stateLayout between loading, content and empty. When no user
 * was passed, no request is made and the loading view stays up.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.HistoryHomeworkAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkListInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 历史作业
 */

public class HistoryHomeworkFragment extends BaseFragment {


    @BindView(R.id.history_homework_rv)
    RecyclerView mHistoryHomeworkRv;
    private HistoryHomeworkAdapter mHomeworkAdapter;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    Unbinder unbinder;

    private PagerHelper pagerHelper;

    private UserInfo userInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_homework;
    }

    @Override
    protected void initWidget() {
        // If getArguments() returns null, the exception is caught here and userInfo stays null.
        try {
            if (getArguments().getSerializable("userInfo") != null) {
                userInfo = (UserInfo) getArguments().getSerializable("userInfo");
            }
        } catch (Exception e) {

        }

        pagerHelper = new PagerHelper(getContext());

        RefreshView headerView = new RefreshView(getContext());
        refreshLayout.setHeaderView(headerView);
        mHistoryHomeworkRv.setNestedScrollingEnabled(false);
        mHistoryHomeworkRv.setHasFixedSize(true);
        mHistoryHomeworkRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps a reference to mHomeworkList, so the list must be changed in place and
        // never reassigned.
        mHomeworkAdapter = new HistoryHomeworkAdapter(getContext(), mHomeworkList);
        mHistoryHomeworkRv.setAdapter(mHomeworkAdapter);
        initLoadingTip();
    }


    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        // A retry tap shows the loading view and runs startInvoke again, which registers the
        // listener again and requests the current page.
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

    @Override
    protected void startInvoke() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Rows are cleared and the pager reset before the request, so the first page is
                // not added after stale rows.
                mHomeworkList.clear();
                mHomeworkAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // When pagerHelper.loadMore() returns false, only the footer is closed and no
                // request is sent.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }

            }
        });

        queryData();

    }


    private void queryData() {
        if (userInfo != null) {
            HomeWorkDao.getInstance().getStuWorkList(String.valueOf(userInfo.getID()), pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<HomeworkListInfo>>>(getContext()) {
                @Override
                public void onCall(BaseBean<List<HomeworkListInfo>> listBaseBean, Call call, Response response) throws JSONException {
                    List<HomeworkListInfo> mList = listBaseBean.getData();
                    if (mList != null && mList.size() > 0) {
                        mHomeworkList.addAll(mList);
                        mHomeworkAdapter.notifyDataSetChanged();
                        stateLayout.showCustomView(refreshLayout);
                    } else if (mHomeworkList.isEmpty()) {
                        // An empty later page keeps the rows already shown.
                        stateLayout.showEmptyView();
                    }
                    // loadFinish gets the number of rows returned (0 when the data is null); when
                    // it returns true the pull-down refresh is finished, otherwise the load-more
                    // footer is.
                    if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
            });
        }
    }

    /**
     * This is the single backing list shared by the adapter and every page response.
     */
    private List<HomeworkListInfo> mHomeworkList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound against the root that the base fragment inflates; onDestroyView
        // releases these bindings.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


}
