/*
 * Shows the logged-in user's classes as two lists, one for classes the user created and one for
 * classes the user joined. startInvoke puts the state layout into loading and fires two
 * independent requests keyed by the user ID. Each callback fills its own list and adapter. The
 * shared isData flag decides whether the content container or the empty view is shown, whichever
 * response arrives first. Tapping a created class opens the teacher detail screen, and tapping a
 * joined class opens the student detail screen; both pass the class ID under "classId".
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.JoinClassAdapter;
import com.solsanix.hornbill.classroom.adapter.usercenter.MyClassAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.entity.classinfo.UserJoinClass;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentClassDetailActivity;
import com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherClassDetailActivity;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class MyClassActivity extends BaseActivity {

    @BindView(R.id.my_create_class_rv)
    RecyclerView mCreateClassRv;

    @BindView(R.id.my_join_class_rv)
    RecyclerView mJoinClassRv;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Container handed to the state layout as its content view once either list has data.
     */
    @BindView(R.id.my_class)
    LinearLayout myClass;

    private MyClassAdapter mCreateClassAdapter;
    private JoinClassAdapter mJoinClassAdapter;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Set to true when either request returns a non-empty list, and never set back to false here;
     * it stops a later empty response from replacing content that is already shown with the empty
     * view.
     */
    private boolean isData = false;//是否有数据

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_class;
    }

    /**
     * Backing lists given to the two adapters; the request callbacks clear and refill them in
     * place and then call notifyDataSetChanged.
     */
    private List<UserBuildClass> mCreateClassList = new ArrayList<>();
    private List<UserJoinClass> mJoinClassList = new ArrayList<>();

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("我的班级");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);

        // Each list gets its own vertical LinearLayoutManager, because one layout manager cannot
        // serve two RecyclerViews.
        LinearLayoutManager createLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mCreateClassRv.setLayoutManager(createLayoutManager);
        // Nested scrolling is turned off so this list does not take part in nested scroll dispatch
        // with an enclosing scrolling parent.
        mCreateClassRv.setNestedScrollingEnabled(false);
        mCreateClassAdapter = new MyClassAdapter(this, mCreateClassList);
        mCreateClassRv.setAdapter(mCreateClassAdapter);

        // Created classes lead to the teacher view of the class, joined classes (below) to the
        // student view; both send only the class ID.
        mCreateClassAdapter.setItemClickListener(new OnItemClickListener<UserBuildClass>() {
            @Override
            public void onItemClick(UserBuildClass userBuildClass, int position) {
                Intent intent = new Intent(MyClassActivity.this, TeacherClassDetailActivity.class);
                intent.putExtra("classId", userBuildClass.getID());
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mJoinClassRv.setLayoutManager(layoutManager);
        mJoinClassRv.setNestedScrollingEnabled(false);
        mJoinClassAdapter = new JoinClassAdapter(this, mJoinClassList);
        mJoinClassRv.setAdapter(mJoinClassAdapter);

        mJoinClassAdapter.setItemClickListener(new OnItemClickListener<UserJoinClass>() {
            @Override
            public void onItemClick(UserJoinClass userJoinClass, int position) {
                Intent intent = new Intent(MyClassActivity.this, StudentClassDetailActivity.class);
                intent.putExtra("classId", userJoinClass.getID());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载界面初始化
     */
    private void initLoadingTip() {
        // Shows the loading view and installs a retry listener; the retry calls startInvoke, which
        // runs this method again and so re-installs the listener.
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

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected void startInvoke() {
        initLoadingTip();
        // When no user is logged in, no request is sent and the layout stays on the loading view
        // set just above.
        if (LoginManager.getInstance().isLogin()) {
            HomeWorkDao.getInstance().getUserBuildClass(String.valueOf(LoginManager.getInstance().getUserID()), new ResCallBack<BaseBean<List<UserBuildClass>>>(this) {
                @Override
                public void onCall(BaseBean<List<UserBuildClass>> listBaseBean, Call call, Response response) throws JSONException {
                    List<UserBuildClass> data = listBaseBean.getData();
                    // A failed call, a null list and an empty list all take the else branch alike.
                    if (listBaseBean.isSuccess() && data != null && data.size() > 0) {
                        mCreateClassList.clear();
                        mCreateClassList.addAll(data);
                        mCreateClassAdapter.notifyDataSetChanged();
                        isData = true;
                        stateLayout.showCustomView(myClass);
                    } else {
                        // Example: if the created list comes back empty first, the empty view is
                        // shown, and a non-empty joined list arriving later switches to the
                        // content. If the joined list arrives first, isData is already true and
                        // this branch shows nothing.
                        if (!isData) {
                            stateLayout.showEmptyView();
                        }


                    }
                }
            });
            // Runs alongside the created-class request with no ordering between the two, so the
            // display logic must give the right result in either arrival order.
            HomeWorkDao.getInstance().getUserJoinClass(String.valueOf(LoginManager.getInstance().getUserID()), new ResCallBack<BaseBean<List<UserJoinClass>>>(this) {
                @Override
                public void onCall(BaseBean<List<UserJoinClass>> listBaseBean, Call call, Response response) throws JSONException {
                    List<UserJoinClass> classList = listBaseBean.getData();
                    if (listBaseBean.isSuccess() && classList != null && !classList.isEmpty()) {
                        mJoinClassList.clear();
                        mJoinClassList.addAll(classList);
                        mJoinClassAdapter.notifyDataSetChanged();
                        isData = true;
                        stateLayout.showCustomView(myClass);

                    } else {
                        if (!isData) {
                            stateLayout.showEmptyView();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields; code that touches those views needs this call to have
        // happened first.
        ButterKnife.bind(this);
    }
}
