/*
 * Shows the logged-in student's homework as a paged list with pull-to-refresh and load-more.
 * initWidget builds the adapter over mHomeworkList, and startInvoke registers the item,
 * start-homework and refresh listeners. onResume starts a refresh each time the fragment comes
 * back. Both refresh and load-more go through requestHomeworkList, which appends each returned
 * page to the list and then has stateLayout show the content or the empty view. pagerHelper
 * carries the page index and size between requests: refreshPage is called before a refresh
 * request, and loadMore decides whether a load-more request is sent at all.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.HomeworkStudentAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.HomeworkStudentItemAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkItemInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkListInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentHomeworkDetailActivity;
import com.solsanix.hornbill.classroom.ui.homework.teacher.HomeworkCompleteInfoActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StudentHomeworkFragment extends BaseFragment {

    @BindView(R.id.student_homework_rv)
    RecyclerView studentHomeworkRv;
    @BindView(R.id.student_homework_empty_assign_tv)
    TextView studentHomeworkEmptyAssignTv;
    @BindView(R.id.student_homework_empty_ll)
    LinearLayout mHomeworkEmptyLl;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    Unbinder unbinder;

    private HomeworkStudentAdapter mHomeworkAdapter;
    /**
     * Filled by requestHomeworkList and emptied on refresh; this is the list passed to the
     * adapter's constructor, and each change to it is followed by notifyDataSetChanged.
     */
    private List<HomeworkListInfo> mHomeworkList = new ArrayList<>();
    private PagerHelper pagerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_homework;
    }

    @Override
    protected void initWidget() {
        pagerHelper = new PagerHelper(getContext(), 1, 3);
        RefreshView headerView = new RefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        // The fragment object can outlive its view, so this field may still hold items from an
        // earlier view; clearing it keeps the new adapter from starting with stale rows.
        mHomeworkList.clear();
        studentHomeworkRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //设置适配器
        mHomeworkAdapter = new HomeworkStudentAdapter(getContext(), mHomeworkList);
        studentHomeworkRv.setAdapter(mHomeworkAdapter);
        studentHomeworkRv.setNestedScrollingEnabled(false);
        studentHomeworkRv.setHasFixedSize(true);
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        // Listeners are attached only if initWidget has already created the adapter; otherwise
        // neither item clicks nor refresh gestures are handled.
        if (mHomeworkAdapter != null) {
            mHomeworkAdapter.setItemClickListner(new OnItemClickListener<HomeworkItemInfo>() {
                @Override
                public void onItemClick(HomeworkItemInfo homeworkItemInfo, int position) {
                    Intent intent = new Intent(getActivity(), HomeworkCompleteInfoActivity.class);
                    intent.putExtra("type", 1);
                    // The ID is turned into a String by concatenation, while classId keeps
                    // whatever type getClassID returns, so the receiving activity must read each
                    // extra with the matching type.
                    intent.putExtra("homeworkId", homeworkItemInfo.getID() + "");
                    intent.putExtra("classId", homeworkItemInfo.getClassID());
                    startActivity(intent);
                }
            });

            mHomeworkAdapter.setOnStartHomeworkListener(new HomeworkStudentItemAdapter.OnStartHomeworkListener() {
                @Override
                public void onStartHomework(HomeworkItemInfo homeworkItemInfo) {
                    Intent intent = new Intent(getActivity(), StudentHomeworkDetailActivity.class);
                    intent.putExtra("homeworkId", homeworkItemInfo.getID() + "");
                    intent.putExtra("classId", homeworkItemInfo.getClassID());
                    startActivity(intent);
                }
            });

            refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                    // Old rows are removed, and the adapter is told, before the first page is
                    // requested, so a refresh replaces the list instead of appending to it.
                    mHomeworkList.clear();
                    mHomeworkAdapter.notifyDataSetChanged();
                    pagerHelper.refreshPage();
                    requestHomeworkList();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    // When loadMore returns false no request is sent, so the footer is stopped
                    // here because no callback will stop it.
                    if (pagerHelper.loadMore()) {
                        requestHomeworkList();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the pull-to-refresh, which goes through the onRefresh listener set
        // in startInvoke and reloads the list from the first page.
        refreshLayout.startRefresh();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry uses the same pull-to-refresh path as onResume instead of calling
                // requestHomeworkList directly, so the paging state is reset as well.
                refreshLayout.startRefresh();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView; unbinding nulls the bound view fields, so no view field
        // may be used after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.student_homework_empty_assign_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.student_homework_empty_assign_tv:
                break;
        }
    }

    /**
     * 请求班级作业列表
     */
    private void requestHomeworkList() {
        // Requests the page that pagerHelper currently points at, using the logged-in user's ID as
        // a string.
        HomeWorkDao.getInstance().getStuWorkList(String.valueOf(LoginManager.getInstance().getUserID()), pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<HomeworkListInfo>>>(getActivity()) {
            @Override
            public void onCall(BaseBean<List<HomeworkListInfo>> listBaseBean, Call call, Response response) throws JSONException {
                // mList stays empty when the call fails or the data is null, so loadFinish below
                // then receives 0.
                List<HomeworkListInfo> mList = new ArrayList<>();
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                    mList = listBaseBean.getData();
                    // Pages are appended and only onRefresh empties the list, so successive
                    // load-more pages accumulate.
                    mHomeworkList.addAll(mList);
                    mHomeworkAdapter.notifyDataSetChanged();
                }

                // The content view is chosen whenever any rows exist, including rows kept from
                // earlier pages when this page brought none.
                if (mHomeworkList != null && mHomeworkList.size() > 0) {
                    stateLayout.showCustomView(refreshLayout);
                } else {
                    stateLayout.showCustomView(mHomeworkEmptyLl);
                }

                // The result of loadFinish for this page's item count decides whether the refresh
                // header or the load-more footer is finished; each response stops only one of the
                // two.
                if (pagerHelper.loadFinish(mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }
}
