/*
 * Lists the classes the logged-in user has joined. It reloads them on every resume, opens a
 * class's details on tap, shares an invite link, and opens the join screen. initWidget builds the
 * adapter over mClassList, startInvoke shows the loading state and sets the item and invite
 * listeners, and onResume calls queryData, which clears the list and refills it from the server.
 * stateLayout then shows either the list inside refreshLayout or the empty layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.StudentClassAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.UserJoinClass;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.homework.student.JoinClassActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentClassDetailActivity;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 班级
 */

public class StudentClassFragment extends BaseFragment {


    @BindView(R.id.parent_class_create_class_ll)
    LinearLayout mClassCreateClassLl;
    @BindView(R.id.parent_class_content_ll)
    RelativeLayout mClassContentLl;
    @BindView(R.id.parent_class_empty_ll)
    LinearLayout mClassEmptyLl;
    @BindView(R.id.parent_empty_create_class_tv)
    TextView mEmptyCreateClassTv;
    @BindView(R.id.parent_class_rv)
    RecyclerView mClassRv;


    private StudentClassAdapter mClassAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private Unbinder unbinder;

    private ShareDialog mShareDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_class;
    }

    @Override
    protected void initWidget() {
        // The list is cleared before the adapter is built over it, so a recreated view does not
        // show old classes.
        mClassList.clear();
        mClassRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mClassAdapter = new StudentClassAdapter(getContext(), mClassList);
        mClassRv.setAdapter(mClassAdapter);
        mClassRv.setNestedScrollingEnabled(false);
        mClassRv.setHasFixedSize(true);

    }


    @Override
    protected void startInvoke() {
        initLoadingTip();

        // The tapped class is passed to the detail screen both as JSON and as a separate ID extra.
        mClassAdapter.setItemClickListener(new OnItemClickListener<UserJoinClass>() {
            @Override
            public void onItemClick(UserJoinClass classInfo, int position) {
                Intent intent=new Intent(getActivity(), StudentClassDetailActivity.class);
                intent.putExtra("classInfo",new Gson().toJson(classInfo));
                intent.putExtra("classId",classInfo.getID());
                startActivity(intent);

            }
        });

        mClassAdapter.setOnInviteJoinListener(new StudentClassAdapter.OnInviteJoinListener() {
            @Override
            public void onInviteJoin(UserJoinClass classInfo) {

                // The share link uses positional format arguments: %1$s is the user's nickname and
                // %2$s is the class invite code.
                UMWeb web = new UMWeb(String.format("http://adv.example/HornbillClass/JoinClass.html?tname=%1$s&tcode=%2$s", LoginManager.getInstance().getNickName(), classInfo.getInvCode()));
                web.setThumb(new UMImage(getContext(), "http://api.example/Resource/logo.png"));
                web.setTitle(LoginManager.getInstance().getNickName() + "邀请你加入犀鸟课堂的新班级");
                web.setDescription("示例教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与示例智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");
                ShareAction shareAction = new ShareAction(getActivity()).withMedia(web);
                // The dialog is created on the first invite and reused for later ones.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(getActivity());
                }
                // Every share result callback is empty, so success, failure and cancel are all
                // handled the same way.
                mShareDialog.share(shareAction, new ShareDialog.OnshareResultListener() {
                    @Override
                    public void onResult(int code) {

                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onCancle(int code) {

                    }
                });
                mShareDialog.show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume means a class joined in JoinClassActivity shows up when the
        // user comes back.
        queryData();
    }

    /**
     * 查询我所加入的班级信息
     */
    private void queryData() {
        // The list is cleared before the login check, so a logged-out user sees an empty list and
        // stateLayout is left as it was.
        mClassList.clear();
        mClassAdapter.notifyDataSetChanged();
        if (LoginManager.getInstance().isLogin()) {
            HomeWorkDao.getInstance().getUserJoinClass(String.valueOf(LoginManager.getInstance().getUserID()), new ResCallBack<BaseBean<List<UserJoinClass>>>(getActivity()) {
                @Override
                public void onCall(BaseBean<List<UserJoinClass>> listBaseBean, Call call, Response response) throws JSONException {
                    List<UserJoinClass> mList = new ArrayList<>();

                    // Rows are added only when the response reports success and has data;
                    // otherwise the list stays empty and the empty layout is shown below.
                    if (listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                        mList = listBaseBean.getData();
                        mClassList.addAll(mList);
                        mClassAdapter.notifyDataSetChanged();
                    }

                    if (mClassList != null && mClassList.size() > 0) {
                        stateLayout.showCustomView(refreshLayout);

                    } else {
                        // When there are no classes, mClassEmptyLl is shown in place of the
                        // refreshable list.
                        stateLayout.showCustomView(mClassEmptyLl);

                    }

                }
            });
        }
    }

    /**
     * This is the backing list shared by the adapter and queryData; it is changed in place and
     * never replaced.
     */
    private List<UserJoinClass> mClassList = new ArrayList<>();

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        // The base fragment's network-state handling is applied to this layout; a retry tap shows
        // loading and queries again.
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

                stateLayout.showLoadingView();
                queryData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    /**
     * Both create-class buttons lead to the same join screen.
     */
    @OnClick({R.id.parent_empty_create_class_tv, R.id.parent_class_create_class_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_empty_create_class_tv:
            case R.id.parent_class_create_class_ll:
                Intent intent = new Intent(getActivity(), JoinClassActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the content container and hides the empty one; showEmptyView does the reverse.
     */
    private void hideEmptyView() {
        mClassContentLl.setVisibility(View.VISIBLE);
        mClassEmptyLl.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mClassContentLl.setVisibility(View.GONE);
        mClassEmptyLl.setVisibility(View.VISIBLE);
    }




}
