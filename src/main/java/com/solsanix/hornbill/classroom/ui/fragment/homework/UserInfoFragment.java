/*
 * Fills five text views with a user's profile, taken from the "userInfo" argument rather than
 * requested. initWidget does all the work and startInvoke is empty. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;

/**
 * 个人资料
 */
public class UserInfoFragment extends BaseFragment {

    @BindView(R.id.user_info_nick_name_tv)
    TextView mNickNameTv;
    @BindView(R.id.user_info_gender_tv)
    TextView mGenderTv;
    @BindView(R.id.user_info_sign_name_tv)
    TextView mSignNameTv;
    @BindView(R.id.user_info_school_tv)
    TextView mSchoolTv;
    @BindView(R.id.user_info_address_tv)
    TextView mAddressTv;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initWidget() {
        // The host sets "userInfo" only when the user was found; without it the fields stay empty.
        UserInfo userInfo = getArguments() == null ? null : (UserInfo) getArguments().getSerializable("userInfo");
        if (userInfo != null) {
            mNickNameTv.setText(userInfo.getNickName());
            // Gender 1 shows the male label and 0 the female label. Any other value leaves the
            // text the layout gives the view.
            if (userInfo.getGender() == 1) {
                mGenderTv.setText("男");
            } else if (userInfo.getGender() == 0) {
                mGenderTv.setText("女");
            }
            // TextView.setText(null) shows empty text, so a missing sign, school or address leaves
            // that row blank.
            mSignNameTv.setText(userInfo.getPersonalSign());
            mSchoolTv.setText(userInfo.getSchool());
            mAddressTv.setText(userInfo.getAddress());
        }
    }

    @Override
    protected void startInvoke() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the root that super has just inflated, so it must follow the super call.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five text view fields once the view is destroyed.
        unbinder.unbind();
    }
}
