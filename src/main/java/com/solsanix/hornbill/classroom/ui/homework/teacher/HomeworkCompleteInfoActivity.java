/*
 * Shows a paged list of per-student completion entries for one homework, loaded from the server
 * through HomeWorkDao and displayed by HomeworkCompleteInfoAdapter. initWidget reads the homework
 * id, class id and a type flag from the starting intent. startInvoke then wires the
 * pull-to-refresh layout and starts the first refresh, so every load, first or later, runs through
 * queryData. Each response is appended to mCompleteInfoList, which the adapter shares; pagerHelper
 * tracks which page to request, and stateLayout switches between loading, content and empty views.
 * The type flag picks both the title and which detail screen the detail icon opens.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.HomeworkCompleteInfoAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkCompleteInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentHomeworkDetailActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 学生和老师查看作业的界面
 */
public class HomeworkCompleteInfoActivity extends LoginBaseActivity {

    @BindView(R.id.left_back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.detail_iv)
    ImageView mDetailIv;
    @BindView(R.id.student_homework_rv)
    RecyclerView mStudentHomeworkRv;


    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    /**
     * Holds the paging position: refreshPage resets it on pull-down, loadMore advances it, and
     * queryData reads its page index and size for each request.
     */
    private PagerHelper pagerHelper;

    private String mHomeworkId;
    private int mClassId;
    /**
     * 0 selects the completion title and the teacher detail screen; any other value selects the
     * classmates title and the student detail screen.
     */
    private int mType;
    /**
     * The same list instance is handed to the adapter, so rows change on screen once it is mutated
     * and notifyDataSetChanged is called.
     */
    private List<HomeworkCompleteInfo> mCompleteInfoList = new ArrayList<>();
    private HomeworkCompleteInfoAdapter mCompleteInfoAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_homework_complete_info;
    }

    @Override
    protected void initWidget() {

        mHomeworkId = getIntent().getStringExtra("homeworkId");
        // Falls back to GAPP.NormalInt when the intent carries no class id.
        mClassId = getIntent().getIntExtra("classId", GAPP.NormalInt);
        mType = getIntent().getIntExtra("type", 0);

        if (mType == 0) {
            mTitleTv.setText("作业完成情况");
        } else {
            mTitleTv.setText("同学作业情况");
        }

        pagerHelper = new PagerHelper(this, 1, 3);

        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);

        mStudentHomeworkRv.setNestedScrollingEnabled(false);
        mStudentHomeworkRv.setHasFixedSize(true);
        mStudentHomeworkRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        mCompleteInfoAdapter = new HomeworkCompleteInfoAdapter(this, mCompleteInfoList);

        mStudentHomeworkRv.setAdapter(mCompleteInfoAdapter);

    }

    @Override
    protected void startInvoke() {

        initLoadingTip();

        // The listener must be set before startRefresh below, because that call is what runs
        // onRefresh and so the first query.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Old rows are dropped and the list redrawn before the page is reset, so page-one
                // results are not appended after earlier rows.
                mCompleteInfoList.clear();
                mCompleteInfoAdapter.notifyDataSetChanged();

                pagerHelper.refreshPage();

                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When pagerHelper reports no further page, no request is sent and only the
                // load-more indicator is closed.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });

        refreshLayout.startRefresh();

    }


    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);

        // The retry action on the state view shows the loading view again and restarts the refresh
        // cycle from the first page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                refreshLayout.startRefresh();
            }

            @Override
            public void loginClick() {

            }
        });

    }

    private void queryData() {

        if (!TextUtils.isEmpty(mHomeworkId)) {

            // Requires a numeric id, since Integer.parseInt throws NumberFormatException
            // otherwise; the server call below still gets the original string.
            mCompleteInfoAdapter.setHomeworkId(Integer.parseInt(mHomeworkId), mClassId);

            HomeWorkDao.getInstance().getWorkAchieved(mClassId, mHomeworkId, pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<HomeworkCompleteInfo>>>(this) {
                @Override
                public void onCall(BaseBean<List<HomeworkCompleteInfo>> listBaseBean, Call call, Response response) throws JSONException {

                    // Starts empty so that a failed response or null data counts as zero rows
                    // received in the check below.
                    List<HomeworkCompleteInfo> mList = new ArrayList<>();

                    if (listBaseBean.isSuccess()) {

                        if (listBaseBean.getData() != null) {
                            mList = listBaseBean.getData();
                            mCompleteInfoList.addAll(mList);
                            mCompleteInfoAdapter.notifyDataSetChanged();
                        }

                    }

                    // Content versus empty is judged on the whole accumulated list, so a later
                    // empty page still leaves earlier rows visible.
                    if (mCompleteInfoList != null && mCompleteInfoList.size() > 0) {

                        stateLayout.showCustomView(refreshLayout);
                    } else {
                        stateLayout.showEmptyView();
                    }


                    // The number of rows in this response decides, through pagerHelper.loadFinish,
                    // whether the refresh header or the load-more footer is closed.
                    if (pagerHelper.loadFinish(mList.size())) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }


                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the onViewClicked handler to this activity's views
        // through HomeworkCompleteInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.left_back_iv, R.id.detail_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_iv:
                finish();
                break;

            case R.id.detail_iv:

                Intent intent;

                // Example: opened with type 0, the icon starts TeacherHomeworkDetailActivity; with
                // type 1 it starts StudentHomeworkDetailActivity. Both receive the same class and
                // homework id extras.
                if (mType == 0) {
                    intent = new Intent(HomeworkCompleteInfoActivity.this, TeacherHomeworkDetailActivity.class);
                } else {
                    intent = new Intent(HomeworkCompleteInfoActivity.this, StudentHomeworkDetailActivity.class);
                }
                intent.putExtra("classId", mClassId);
                intent.putExtra("homeworkId", mHomeworkId);
                startActivity(intent);

                break;
        }
    }
}
