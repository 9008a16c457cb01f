/*
 * Shows a class roster. The "classId" from the launching intent drives one member-list request
 * through HomeWorkDao. Its success callback moves the first member flagged as teacher into the
 * header views and puts the rest in a RecyclerView. mMemberList is shared with ClassMemberAdapter
 * by reference, so the callback edits it in place and then notifies the adapter. Tapping a row
 * opens StudentInfoActivity for that member's user id, and the back icon closes the screen.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.ClassMemberAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StudentClassMemberActivity extends LoginBaseActivity {
    @BindView(R.id.left_back_iv)
    ImageView mLeftBackIv;
    @BindView(R.id.member_teacher_icon_iv)
    CircleImageView mTeacherIconIv;
    @BindView(R.id.member_teacher_name_tv)
    TextView mTeacherNameTv;
    @BindView(R.id.member_admin_sign_iv)
    ImageView mAdminSignIv;
    @BindView(R.id.member_student_count_tv)
    TextView mStudentCountTv;
    @BindView(R.id.member_student_rv)
    RecyclerView mStudentRv;
    private String mClassId;

    private ClassInfo mClassInfo;

    /**
     * The adapter holds this same list instance, so it must never be reassigned; refreshes clear
     * and refill it instead.
     */
    private List<ClassMemberInfo> mMemberList = new ArrayList<>();
    private ClassMemberAdapter mClassMemberAdapter;// 适配器

    /**
     * Set by the member-list callback and stays null when no member carries the teacher flag, in
     * which case the header is left untouched.
     */
    private ClassMemberInfo mTeacherInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_class_member;
    }

    @Override
    protected void initWidget() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL,false);
        mStudentRv.setLayoutManager(layoutManager);
        mClassMemberAdapter = new ClassMemberAdapter(StudentClassMemberActivity.this,mMemberList);
        mStudentRv.setAdapter(mClassMemberAdapter);

        // Each row click passes the clicked member, and its user id goes to StudentInfoActivity
        // under the "userId" extra.
        mClassMemberAdapter.setItemClickListener(new OnItemClickListener<ClassMemberInfo>() {
            @Override
            public void onItemClick(ClassMemberInfo classMemberInfo, int position) {
                Intent intent = new Intent(StudentClassMemberActivity.this,StudentInfoActivity.class);
                intent.putExtra("userId",classMemberInfo.getUserID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void startInvoke() {
        // With a missing or empty "classId" extra no request is made and the list stays empty.
        mClassId = getIntent().getStringExtra("classId");

        if (!TextUtils.isEmpty(mClassId)) {
            HomeWorkDao.getInstance().getClassMemberList(mClassId, new ResCallBack<BaseBean<List<ClassMemberInfo>>>(StudentClassMemberActivity.this) {
                @Override
                public void onCall(BaseBean<List<ClassMemberInfo>> listBaseBean, Call call, Response response) throws JSONException {
                    if (listBaseBean.isSuccess()) {
                        List<ClassMemberInfo> data = listBaseBean.getData();
                        // The scan stops at the first member whose isTeacher is the string "1", so
                        // if two entries carry the flag only the first goes to the header and the
                        // second stays in the student list.
                        for (int i = 0; i < data.size(); i++) {
                            if ("1".equals(data.get(i).getIsTeacher())) {
                                mTeacherInfo = data.get(i);
                                break;
                            }
                        }
                        // The teacher is removed from data before the copy below, so the rows and
                        // the count cover only the other members; for example, 31 members with one
                        // teacher give 30 rows and a count of 30.
                        if (mTeacherInfo != null) {
                            GlideImgManager.glideLoaderApi(StudentClassMemberActivity.this, "http://cdn.example/" + mTeacherInfo.getHeadImgKey(), mTeacherIconIv);
                            mTeacherNameTv.setText(mTeacherInfo.getUserName());
                            data.remove(mTeacherInfo);
                        }

                        // Clearing before addAll makes a repeated callback replace the rows rather
                        // than append duplicates.
                        mMemberList.clear();
                        mMemberList.addAll(data);
                        mClassMemberAdapter.notifyDataSetChanged();//更新列表

                        // The count is taken from mMemberList after the copy, so it matches the
                        // number of rows shown.
                        mStudentCountTv.setText(String.format("同伴同学%d人", mMemberList.size()));

                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's inflated
        // views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_back_iv, R.id.member_teacher_icon_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
            case R.id.member_teacher_icon_iv:
                break;
        }
    }
}
