/*
 * Lists the classes the logged-in teacher has created, and lets the teacher open a class, create
 * one, or share an invitation to join one. The list is reloaded in full on every onResume and on
 * the state layout's retry, through requestClassList. That method empties mClassList, fetches the
 * classes for the current user, and then shows either the content area or the empty area. The
 * adapter is built over mClassList in initWidget and reports item taps and invite taps to
 * listeners set in startInvoke, so startInvoke relies on initWidget having run first.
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
import com.solsanix.hornbill.classroom.adapter.homework.TeacherClassAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.homework.teacher.CreateClassActivity;
import com.solsanix.hornbill.classroom.ui.homework.teacher.TeacherClassDetailActivity;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class TeacherClassFragment extends BaseFragment {

    @BindView(R.id.teacher_empty_create_class_tv)
    TextView mEmptyCreateClassTv;
    @BindView(R.id.teacher_class_empty_ll)
    LinearLayout mClassEmptyLl;
    @BindView(R.id.teacher_class_rv)
    RecyclerView mClassRv;
    @BindView(R.id.teacher_class_create_class_ll)
    LinearLayout mCreateClassLl;
    @BindView(R.id.teacher_class_content_ll)
    RelativeLayout mClassContentLl;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    Unbinder unbinder;

    private TeacherClassAdapter mClassAdapter;
    /**
     * Passed to the adapter's constructor; requestClassList clears and refills it, then calls
     * notifyDataSetChanged.
     */
    private List<UserBuildClass> mClassList = new ArrayList<>();
    private UserInfo mUserInfo;
    /**
     * Created on the first invite and reused for later ones.
     */
    private ShareDialog mShareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_teacher;
    }

    @Override
    protected void initWidget() {
        // The field can still hold classes from an earlier view of this fragment, so it is emptied
        // before the new adapter is built on it.
        mClassList.clear();
        mClassRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //设置适配器
        mClassAdapter = new TeacherClassAdapter(getContext(), mClassList);
        mClassRv.setAdapter(mClassAdapter);
        mClassRv.setNestedScrollingEnabled(false);
        mClassRv.setHasFixedSize(true);
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        mClassAdapter.setItemClickListener(new OnItemClickListener<UserBuildClass>() {
            @Override
            public void onItemClick(UserBuildClass classInfo, int position) {
                Intent intent = new Intent(getActivity(), TeacherClassDetailActivity.class);
                // The whole class is passed as a Gson JSON string, and its ID is also sent as a
                // separate extra.
                intent.putExtra("classInfo", new Gson().toJson(classInfo));
                intent.putExtra("classId", classInfo.getID());
                startActivity(intent);
            }
        });

        mClassAdapter.setOnInviteJoinListener(new TeacherClassAdapter.OnInviteJoinListener() {
            @Override
            public void onInviteJoin(UserBuildClass classInfo) {
                //创建一个分享对象
                UMWeb web = new UMWeb(String.format("http://share.example/HornbillClass/JoinClass.html?tname=%1$s&tcode=%2$s",
                        classInfo.getTName(), classInfo.getInvCode()));
                // The share link built above fills %1$s with the teacher name and %2$s with the
                // invite code; a thumbnail, title and description are then set on the same web
                // item.
                web.setThumb(new UMImage(getContext(), "http://api.example/Resource/logo.png"));
                web.setTitle(classInfo.getTName() + "老师邀请你加入犀鸟课堂的新班级");
                web.setDescription("示例教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与示例智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");

                //创建分享面板
                ShareAction shareAction = new ShareAction(getActivity()).withMedia(web);
                // Lazy creation keeps one dialog per fragment; each invite hands it a new
                // ShareAction before showing it.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(getActivity());
                }
                mShareDialog.share(shareAction, new ShareDialog.OnshareResultListener() {
                    @Override
                    public void onResult(int platform) {

                    }

                    @Override
                    public void onError(int platform) {

                    }

                    @Override
                    public void onCancle(int platform) {

                    }
                });
                mShareDialog.show();
            }
        });
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry calls requestClassList directly, which sends a fresh request after the
                // loading view is shown.
                requestClassList();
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
    public void onResume() {
        super.onResume();
        // Every resume, including the return from any activity started here, clears the list and
        // fetches it again.
        requestClassList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.teacher_class_create_class_ll, R.id.teacher_empty_create_class_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same branch and open CreateClassActivity with no
            // extras.
            case R.id.teacher_class_create_class_ll:
            case R.id.teacher_empty_create_class_tv:
                Intent intent = new Intent(getActivity(), CreateClassActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求建立的班级列表
     */
    private void requestClassList() {
        // The list is cleared before each request, and again when its answer comes, so the
        // response replaces the previous contents instead of adding to them, even when two
        // requests overlap.
        mClassList.clear();
        mClassAdapter.notifyDataSetChanged();
        // mUserInfo is read before the login check but used only inside it.
        mUserInfo = LoginManager.getInstance().getUserInfo();
        // When the user is not logged in, no request is sent, so the list stays empty and
        // stateLayout keeps the view it showed last, such as the loading view from initLoadingTip.
        if (LoginManager.getInstance().isLogin()) {
            //获取用户建立的班级
            HomeWorkDao.getInstance().getUserBuildClass(String.valueOf(mUserInfo.getID()), new ResCallBack<BaseBean<List<UserBuildClass>>>(getActivity()) {
                @Override
                public void onCall(BaseBean<List<UserBuildClass>> listBaseBean, Call call, Response response) throws JSONException {
                    // mList defaults to an empty list, so a failed or empty response leaves
                    // mClassList empty and leads to the empty branch below.
                    List<UserBuildClass> mList = new ArrayList<>();
                    mClassList.clear();
                    if (listBaseBean != null && listBaseBean.isSuccess() && listBaseBean.getData() != null) {
                        mList = listBaseBean.getData();
                        if (mClassList != null && mList.size() > 0) {
                            mClassList.addAll(mList);
                        }
                    }

                    // Visibility is set on both containers and also passed to showCustomView; for
                    // example, three returned classes make the content area visible and hide the
                    // empty area.
                    if (mClassList != null && mClassList.size() > 0) {
                        mClassContentLl.setVisibility(View.VISIBLE);
                        mClassEmptyLl.setVisibility(View.GONE);
                        stateLayout.showCustomView(mClassContentLl);
                    } else {
                        mClassContentLl.setVisibility(View.GONE);
                        mClassEmptyLl.setVisibility(View.VISIBLE);
                        stateLayout.showCustomView(mClassEmptyLl);
                    }

                    // Notified once, for the final contents, after the visibility change; the
                    // earlier clear in requestClassList was already notified.
                    mClassAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The error view's retry sends the request again.
                    stateLayout.showErrorView();
                }
            });
        }
    }
}
