/*
 * Hosts the teacher's homework and class lists as two tabs in a ViewPager, plus buttons to go back
 * and to open the class message list. The two fragments, the adapter and the tab link are built in
 * startInvoke when a user is logged in, or in onResume when the list is still empty. The
 * mFragmentList.isEmpty check in onResume keeps it from adding the pair again once they are in
 * place.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.DownloadCenterFragmentAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.ui.fragment.homework.TeacherClassFragment;
import com.solsanix.hornbill.classroom.ui.fragment.homework.TeacherHomeWorkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师端 作业+班级界面
 */
public class HomeWorkTeacherActivity extends LoginBaseActivity {


    @BindView(R.id.homework_teacher_back_iv)
    ImageView mBackIv;
    @BindView(R.id.homework_teacher_tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.homework_teacher_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.class_message_release_ll)
    LinearLayout mMessageReleaseLl;
    /**
     * Shared by startInvoke and onResume; its size is either zero or two once either has run.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private DownloadCenterFragmentAdapter mFragmentAdapter;
    /**
     * Order must match mFragmentList: title 0 "作业" labels the homework fragment and title 1 "班级"
     * labels the class fragment.
     */
    private String[] mTitles = {"作业","班级"};
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_homework_teacher;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void startInvoke() {
        // When no user is logged in nothing is built here, and onResume builds the tabs later
        // because the list is still empty.
        if (LoginManager.getInstance().isLogin())  {
            TeacherHomeWorkFragment teacherHomeworkFragment = new TeacherHomeWorkFragment();
            TeacherClassFragment teacherClassFragment = new TeacherClassFragment();
            mFragmentList.add(teacherHomeworkFragment);
            mFragmentList.add(teacherClassFragment);
            // The adapter receives the fragment list and the titles together and pairs them by
            // index.
            mFragmentAdapter = new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
            mViewpager.setAdapter(mFragmentAdapter);
            // Called after setAdapter so the tab strip is built from the adapter that is already
            // in place.
            mTablayout.setViewPager(mViewpager);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check does not look at login state, so the tabs are built on resume even for a user
        // who is not logged in.
        if (mFragmentList.isEmpty()) {
            TeacherHomeWorkFragment teacherHomeworkFragment = new TeacherHomeWorkFragment();
            TeacherClassFragment teacherClassFragment = new TeacherClassFragment();
            mFragmentList.add(teacherHomeworkFragment);
            mFragmentList.add(teacherClassFragment);
            mFragmentAdapter = new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
            mViewpager.setAdapter(mFragmentAdapter);
            mTablayout.setViewPager(mViewpager);
        }
    }

    @OnClick({R.id.homework_teacher_back_iv, R.id.class_message_release_ll})
    public void onClickView(View view) {
        switch (view.getId()) {
            //返回
            case R.id.homework_teacher_back_iv:
                finish();
                break;

            //班级消息发布列表
            case R.id.class_message_release_ll:
                // Opens the message list with no extras.
                Intent intent = new Intent(this, ClassMessageListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
