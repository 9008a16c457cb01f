/*
 * Lists the homework a logged-in teacher has assigned. Pages come from HomeWorkDao and go into one
 * list that the adapter renders directly. Every onResume starts a pull-to-refresh. Its handler
 * clears the list, resets pagerHelper and requests again. Load-more first asks pagerHelper whether
 * to request at all. Each response is appended, and stateLayout then shows either the list or the
 * empty view. After that, pagerHelper.loadFinish decides whether the refresh or the load-more
 * animation is ended. Tapping an item or its check button opens the completion screen, and both
 * assign buttons open the release screen.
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
import com.solsanix.hornbill.classroom.adapter.homework.HomeworkTeacherAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.HomeworkTeacherItemAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkItemInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkListInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.homework.teacher.HomeworkCompleteInfoActivity;
import com.solsanix.hornbill.classroom.ui.homework.teacher.ReleaseHomeworkActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 老师布置的作业列表, 按日期分组, 分页加载
 */
public class TeacherHomeWorkFragment extends BaseFragment {

    @BindView(R.id.teacher_homework_rv)
    RecyclerView teacherHomeworkRv;
    @BindView(R.id.teacher_homework_empty_assign_tv)
    TextView teacherHomeworkEmptyAssignTv;
    /**
     * Shown by stateLayout in place of the list whenever the list holds no rows after a response.
     */
    @BindView(R.id.teacher_homework_empty_ll)
    LinearLayout mHomeworkEmptyLl;
    @BindView(R.id.teacher_homework_release_tv)
    TextView mReleaseTv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    Unbinder unbinder;

    private HomeworkTeacherAdapter mHomeworkAdapter;
    /**
     * Shared with mHomeworkAdapter, which is built on this same list in initWidget. The list is
     * only cleared or added to in place, never replaced, so notifyDataSetChanged is enough for the
     * adapter to show changes.
     */
    private List<HomeworkListInfo> mHomeworkList = new ArrayList<>();
    /**
     * Supplies the page index and page size sent with each request. Refresh resets it, load-more
     * consults it, and each response reports its row count back to it.
     */
    private PagerHelper pagerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_homework;
    }

    @Override
    protected void initWidget() {
        pagerHelper = new PagerHelper(getContext(), 1, 3);
        RefreshView headerView = new RefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);
        // The list is a field of the fragment, so it can still hold rows from an earlier view; it
        // is emptied before the new adapter is attached.
        mHomeworkList.clear();
        teacherHomeworkRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //设置适配器
        mHomeworkAdapter = new HomeworkTeacherAdapter(getContext(), mHomeworkList);
        teacherHomeworkRv.setAdapter(mHomeworkAdapter);
        // With nested scrolling off, the list does not pass its scroll deltas to nested-scrolling
        // parents.
        teacherHomeworkRv.setNestedScrollingEnabled(false);
        teacherHomeworkRv.setHasFixedSize(true);
    }

    @Override
    protected void startInvoke() {
        // The loading view stays up until the first response chooses between the list and the
        // empty view.
        initLoadingTip();
        mHomeworkAdapter.setItemClickListner(new OnItemClickListener<HomeworkItemInfo>() {
            @Override
            public void onItemClick(HomeworkItemInfo homeworkItemInfo, int position) {
                goCompleteInfo(homeworkItemInfo);
            }
        });

        // The check button and a row tap lead to the same screen with the same extras.
        mHomeworkAdapter.setOnCheckHomeworkListener(new HomeworkTeacherItemAdapter.OnCheckHomeworkListener() {
            @Override
            public void onCheckHomework(HomeworkItemInfo homeworkItemInfo) {
                goCompleteInfo(homeworkItemInfo);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Clearing before the request makes the first page replace the old rows. If that
                // response brings no data, the list stays empty and the empty view is shown.
                mHomeworkList.clear();
                pagerHelper.refreshPage();
                requestHomeworkList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When pagerHelper reports no further page, no request is sent and only the
                // load-more animation is stopped.
                if (pagerHelper.loadMore()) {
                    requestHomeworkList();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * 作业完成情况 (type 0 = 老师查看)
     */
    private void goCompleteInfo(HomeworkItemInfo homeworkItemInfo) {
        Intent intent = new Intent(getActivity(), HomeworkCompleteInfoActivity.class);
        intent.putExtra("type", 0);
        // homeworkId is sent as a String built from the id, while classId is passed as getClassID
        // returns it, so the receiving screen must read each with a matching getter.
        intent.putExtra("homeworkId", homeworkItemInfo.getID() + "");
        intent.putExtra("classId", homeworkItemInfo.getClassID());
        startActivity(intent);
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
        // The first load of the list starts here. Because it runs on every resume, page one is
        // also reloaded when the fragment comes back into view, for example after
        // ReleaseHomeworkActivity.
        refreshLayout.startRefresh();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry from the state layout goes through the same refresh path as a pull, so
                // the list and the pager are reset as well.
                stateLayout.showLoadingView();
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
        // Runs after super and nulls the bound view fields through the ViewBinding.
        unbinder.unbind();
    }

    @OnClick({R.id.teacher_homework_release_tv, R.id.teacher_homework_empty_assign_tv})
    public void onViewClicked(View view) {
        // Both assign buttons fall into one case and start ReleaseHomeworkActivity.
        switch (view.getId()) {
            //布置作业
            case R.id.teacher_homework_release_tv:
            case R.id.teacher_homework_empty_assign_tv:
                startActivity(new Intent(getActivity(), ReleaseHomeworkActivity.class));
                break;
        }
    }

    /**
     * 请求老师布置的作业列表
     */
    private void requestHomeworkList() {
        // Logged out (the hub shows its login screen): no request, the pull is ended.
        if (!LoginManager.getInstance().isLogin()) {
            refreshLayout.finishRefreshing();
            return;
        }
        HomeWorkDao.getInstance().getTeacherWorkList(String.valueOf(LoginManager.getInstance().getUserID()), pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<HomeworkListInfo>>>(getActivity()) {
            @Override
            public void onCall(BaseBean<List<HomeworkListInfo>> listBaseBean, Call call, Response response) throws JSONException {
                // Starts empty, so a response without success or data passes 0 to loadFinish
                // below.
                List<HomeworkListInfo> mList = new ArrayList<>();
                if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                    mList = listBaseBean.getData();
                    mHomeworkList.addAll(mList);
                    mHomeworkAdapter.notifyDataSetChanged();
                }

                // The check covers the whole list, not only this page: if page one brought rows
                // and page two brings none, the list stays visible.
                if (mHomeworkList.size() > 0) {
                    stateLayout.showCustomView(refreshLayout);
                } else {
                    stateLayout.showCustomView(mHomeworkEmptyLl);
                }

                // loadFinish gets this page's row count, or 0 when nothing came back, and its
                // result alone chooses between finishRefreshing and finishLoadmore.
                if (pagerHelper.loadFinish(mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }
}
