/*
 * Shows the homework tab, where a tap on the teacher entry row starts HomeWorkTeacherActivity and
 * a tap on the parent entry row starts HomeWorkStudentActivity. ButterKnife binds the views onto
 * the root that BaseFragment inflates, and unbinds them when the view is destroyed. initWidget and
 * startInvoke do nothing here.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.homework.student.HomeWorkStudentActivity;
import com.solsanix.hornbill.classroom.ui.homework.teacher.HomeWorkTeacherActivity;

/**
 * 作业tab: 选择老师或家长身份进入
 */
public class HomeWorkFragment extends BaseFragment {

    /**
     * The two drop rows are bound but get no listener; only the two enter rows react to taps.
     */
    @BindView(R.id.teacher_drop_rl)
    RelativeLayout teacherDropRl;
    @BindView(R.id.teacher_enter_rl)
    RelativeLayout teacherEnterRl;
    @BindView(R.id.parent_drop_rl)
    RelativeLayout parentDropRl;
    @BindView(R.id.parent_enter_rl)
    RelativeLayout parentEnterRl;
    /**
     * Set in onCreateView and used in onDestroyView; it must be set before the view is destroyed.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void startInvoke() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view that super has just inflated, so it has to come after the
        // super call.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so the fragment holds no views once its view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.teacher_enter_rl, R.id.parent_enter_rl})
    public void onClickView(View view) {
        // Only the two ids listed in @OnClick reach this switch; any other id falls through and
        // nothing happens.
        switch (view.getId()) {
            //老师入口
            case R.id.teacher_enter_rl:
                startActivity(new Intent(getActivity(), HomeWorkTeacherActivity.class));
                break;
            //家长入口
            case R.id.parent_enter_rl:
                startActivity(new Intent(getActivity(), HomeWorkStudentActivity.class));
                break;
        }
    }
}
