/*
 * Hosts a student's two-tab screen, homework then class, in a ViewPager driven by a
 * SlidingTabLayout, and shows a tip dot when the server lists class notices whose IDs are not
 * stored locally. onCreate builds the pager only for a logged-in user, and onResume builds it if
 * that did not happen. On every resume, onResume asks the server for one page of the user's
 * notices and compares their IDs with the local notice IDs. The back icon closes the screen and
 * the message icon opens the class message list.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.DownloadCenterFragmentAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.ui.fragment.homework.StudentClassFragment;
import com.solsanix.hornbill.classroom.ui.fragment.homework.StudentHomeworkFragment;
import com.solsanix.hornbill.classroom.utils.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class HomeWorkStudentActivity extends LoginBaseActivity {

    @BindView(R.id.homework_parent_back_iv)
    ImageView mBackIv;
    @BindView(R.id.homework_parent_tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.homework_parent_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.message_icon_iv)
    ImageView mMessageIconIv;
    @BindView(R.id.message_tip_dot_tv)
    TextView mMessageTipTv;
    /**
     * Shared by onCreate and onResume; an empty list means the pager has not been built yet, so
     * the two fragments are added only once per activity instance.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles, matched by index to mFragmentList: homework first, class second.
     */
    private String[] mTitles = {"作业", "班级"};
    private DownloadCenterFragmentAdapter mFragmentAdapter;

    //分页帮助类
    private final int pageSize = 100;
    private PagerHelper pagerHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_homework_parent;
    }

    @Override
    protected void initWidget() {
        // Starts at page 1 with pageSize items; getNoticeStatus reads both values back from here,
        // so pagerHelper has to exist before the first onResume.
        pagerHelper = new PagerHelper(this, 1, pageSize);
    }

    @Override
    protected void startInvoke() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the case where onCreate skipped the pager because the user was not logged in; if
        // onCreate built it, the list is non-empty and tabs are not added twice.
        if (mFragmentList.isEmpty()) {
            StudentHomeworkFragment studentHomeWorkFragment = new StudentHomeworkFragment();
            StudentClassFragment studentClassFragment = new StudentClassFragment();
            mFragmentList.add(studentHomeWorkFragment);
            mFragmentList.add(studentClassFragment);
            mFragmentAdapter = new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
            mViewpager.setAdapter(mFragmentAdapter);
            mTablayout.setViewPager(mViewpager);
        }
        // Runs on every resume, so coming back from another screen re-checks the dot against the
        // current local notice IDs.
        getNoticeStatus();
    }

    /**
     * Fetches the user's notices and shows the tip dot only if at least one server notice ID is
     * absent from the locally stored IDs. Example: server IDs [5, 7, 9] with local [5, 9] show the
     * dot because of 7; local [5, 7, 9] leaves it hidden.
     */
    private void getNoticeStatus() {
        HomeWorkDao.getInstance().getClassNoticeList(String.valueOf(LoginManager.getInstance().getUserID()), pagerHelper.getPageIndex(),
                pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<ClassNoticeList>>>(this) {
                    @Override
                    public void onCall(BaseBean<List<ClassNoticeList>> listBaseBean, Call call, Response response) throws JSONException {
                        // A null body, a failed response or a null list leaves the dot in whatever
                        // state it already had.
                        if (listBaseBean != null && listBaseBean.isSuccess()) {
                            List<ClassNoticeList> noticeList = listBaseBean.getData();
                            List<Integer> localnoticeIds = HomeWorkDao.getInstance().getLocalNoticeIDAll();
                            if (noticeList != null && localnoticeIds != null) {
                                // Hidden first so that an empty server list, or one whose IDs are
                                // all stored, clears a dot shown on an earlier resume.
                                mMessageTipTv.setVisibility(View.GONE);
                                for (int i = 0; i < noticeList.size(); i++) {
                                    if (!localnoticeIds.contains(noticeList.get(i).getID())) {
                                        mMessageTipTv.setVisibility(View.VISIBLE);
                                        // One unseen notice is enough; the rest of the list is not
                                        // scanned.
                                        break;
                                    }
                                }

                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate so the layout exists; every bound view used below
        // and in onResume stays null until this runs.
        ButterKnife.bind(this);
        // Logged-out users get no tabs here; onResume adds them later while the list is still
        // empty.
        if (LoginManager.getInstance().isLogin()) {
            StudentHomeworkFragment studentHomeWorkFragment = new StudentHomeworkFragment();
            StudentClassFragment studentClassFragment = new StudentClassFragment();
            mFragmentList.add(studentHomeWorkFragment);
            mFragmentList.add(studentClassFragment);
            mFragmentAdapter = new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
            mViewpager.setAdapter(mFragmentAdapter);
            mTablayout.setViewPager(mViewpager);
        }
    }

    /**
     * The tip dot is routed here too, but it falls to the default case and does nothing; only the
     * two icons act.
     */
    @OnClick({R.id.homework_parent_back_iv, R.id.message_icon_iv, R.id.message_tip_dot_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.homework_parent_back_iv:
                finish();
                break;
            case R.id.message_icon_iv:
                Intent intent = new Intent(this, StudentClassMessageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
