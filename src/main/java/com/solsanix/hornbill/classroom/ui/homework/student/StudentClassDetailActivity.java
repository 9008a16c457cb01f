/*
 * Shows a student's view of one class. In onResume, if a "classId" extra was given, it asks
 * HomeWorkDao for the class info, which fills the header texts and icon, and for the member list,
 * which fills the horizontal member strip and the student's own name field. Both requests run on
 * every resume, so coming back from another screen reloads them. The member list is shared with
 * the adapter by reference and changed in place. Taps go through onViewClicked to navigation,
 * invite-code copying, a two-step edit and save of the student's name, or a confirmed quit; the
 * screen also closes when the current user is not in the member list.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.ClassDetailMemberAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.KeyboardUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.dialog.DialogCallback;
import com.solsanix.hornbill.classroom.widget.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StudentClassDetailActivity extends LoginBaseActivity {
    @BindView(R.id.class_detail_back_iv)
    ImageView mClassDetailBackIv;
    @BindView(R.id.class_detail_icon_iv)
    ImageView mClassDetailIconIv;
    @BindView(R.id.class_name_tv)
    TextView mClassNameTv;
    @BindView(R.id.class_teacher_name_tv)
    TextView mClassTeacherNameTv;
    @BindView(R.id.class_create_time_tv)
    TextView mClassCreateTimeTv;
    @BindView(R.id.class_code_tv)
    TextView mClassCodeTv;
    @BindView(R.id.class_member_rv)
    RecyclerView mClassMemberRv;
    @BindView(R.id.class_invite_code_tv)
    TextView mClassInviteCodeTv;
    @BindView(R.id.copy_invite_code_tv)
    TextView mCopyInviteCodeTv;
    @BindView(R.id.class_member_tv)
    TextView mClassMemberCountTv;
    @BindView(R.id.class_member_rl)
    View mClassMemberRl;
    @BindView(R.id.exit_class_rl)
    View mExitClassRl;
    @BindView(R.id.student_name_et)
    EditText studentNameEt;
    @BindView(R.id.student_name_edit_iv)
    ImageView studentNameEditIv;
    @BindView(R.id.student_name_save_tv)
    TextView studentNameSaveTv;
    @BindView(R.id.class_name_title_tv)
    TextView classNameTitleTv;
    @BindView(R.id.detail_class_name_tv)
    TextView detailClassNameTv;
    @BindView(R.id.school_name_title_tv)
    TextView schoolNameTitleTv;
    @BindView(R.id.school_name_tv)
    TextView mSchoolNameTv;

    private ClassDetailMemberAdapter mMemberAdapter;

    /**
     * The adapter gets this same list instance in initWidget, so refreshes must clear and refill
     * it rather than assign a new list, or the adapter keeps showing the old entries.
     */
    private List<ClassMemberInfo> mMemberList = new ArrayList<>();

    /**
     * Null or empty when the launching intent has no "classId" extra; onResume then sends no
     * requests.
     */
    private String mClassId;
    private ClassInfo mClassInfo;
    /**
     * Held in a field so the cancel branch of the quit prompt can dismiss it; each exit tap
     * replaces it with a new dialog.
     */
    private NormalDialog mDeleteClassDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_parent_class_detail;
    }

    @Override
    protected void initWidget() {
        // Horizontal and not reversed, so members scroll sideways in a single row.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mClassMemberRv.setLayoutManager(layoutManager);
        mMemberAdapter = new ClassDetailMemberAdapter(getApplicationContext(), mMemberList);
        mClassMemberRv.setAdapter(mMemberAdapter);
        // The name field starts read-only with no focus or cursor; the edit icon unlocks it and a
        // successful save locks it again.
        studentNameEt.setFocusable(false);
        studentNameEt.setCursorVisible(false);
    }

    @Override
    protected void startInvoke() {
        // Only read here; onResume checks this value before loading anything.
        mClassId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mClassId)) {
            requestClassInfo();
            requestClassMemberList();
        }
    }

    /**
     * Only a successful response caches and renders the class; on a failed response the views keep
     * whatever they showed before.
     */
    private void requestClassInfo() {
        HomeWorkDao.getInstance()
                .getClassInfo(mClassId, new ResCallBack<BaseBean<ClassInfo>>(
                        StudentClassDetailActivity.this) {
                    @Override
                    public void onCall(BaseBean<ClassInfo> classInfoBaseBean, Call call,
                                       Response response) throws JSONException {
                        if (classInfoBaseBean.isSuccess()) {
                            mClassInfo = classInfoBaseBean.getData();
                            setData(classInfoBaseBean.getData());
                        }
                    }
                });
    }

    private void setData(ClassInfo classInfo) {
        // With no icon key the default image is set explicitly, so an icon left from an earlier
        // load is replaced.
        if (!TextUtils.isEmpty(classInfo.getIcoKey())) {
            GlideImgManager.glideLoaderRounded(StudentClassDetailActivity.this,
                    "http://files.example/" + classInfo.getIcoKey(),
                    mClassDetailIconIv, 5);
        } else {
            mClassDetailIconIv.setImageResource(R.mipmap.pic_class_photo_default_small);
        }
        mClassNameTv.setText(classInfo.getName());
        detailClassNameTv.setText(classInfo.getName());
        mClassTeacherNameTv.setText(classInfo.getTName());
        mClassCreateTimeTv.setText(String.format("创建日期: %s", classInfo.getCreateDate()));
        // The class number shows the class ID, which is a different value from the invite code set
        // below.
        mClassCodeTv.setText(String.format("班级号:%s", classInfo.getID()));
        mSchoolNameTv.setText(classInfo.getSName());
        // %d needs an integer count: a count of 12 puts "(12)" into the label.
        mClassMemberCountTv.setText(String.format("班级成员:(%d)", classInfo.getStuCount()));
        // The copy button reads this text back, so until the info has loaded there is nothing to
        // copy.
        mClassInviteCodeTv.setText(classInfo.getInvCode());
    }

    @Override
    protected boolean showSystemBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick method through the generated
        // StudentClassDetailActivity_ViewBinding, which looks views up from the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.class_detail_back_iv, R.id.class_detail_icon_iv, R.id.copy_invite_code_tv, R.id.exit_class_rl
            , R.id.class_member_rl, R.id.student_name_edit_iv, R.id.student_name_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_detail_back_iv:
                finish();
                break;
            case R.id.class_member_rl:
                Intent intent = new Intent(this, StudentClassMemberActivity.class);
                intent.putExtra("classId", mClassId);
                startActivity(intent);
                break;
            case R.id.copy_invite_code_tv:
                // The trimmed text is checked, so a label that is blank or only whitespace copies
                // nothing and shows no toast.
                String inviteCode = mClassInviteCodeTv.getText().toString().trim();
                if (!TextUtils.isEmpty(inviteCode)) {
                    //获取剪贴板管理器：
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    // 创建普通字符的剪切数据包
                    ClipData clipData = ClipData.newPlainText("inviteCode", inviteCode);
                    // 将数据设置到剪切板对象
                    copy.setPrimaryClip(clipData);
                    ToastUtils.showShort(this.getApplicationContext(), "复制成功");
                }
                break;
            case R.id.student_name_edit_iv:
                studentNameEditIv.setVisibility(View.GONE);
                studentNameSaveTv.setVisibility(View.VISIBLE);
                studentNameEt.setCursorVisible(true);
                studentNameEt.setFocusable(true);
                // The cursor goes to the trimmed length: for "Ann " the length is 4 and the
                // trimmed length 3, so the cursor sits before the trailing space.
                studentNameEt.setSelection(studentNameEt.getText().toString().trim().length());
                KeyboardUtils.showSoftInput(studentNameEt);
                break;
            case R.id.student_name_save_tv:
                handleSaveStudentName();
                break;
            case R.id.exit_class_rl:
                handleExit();
                break;
        }
    }

    /**
     * An empty trimmed name shows a prompt and sends nothing; otherwise the server request decides
     * whether the field returns to read-only.
     */
    private void handleSaveStudentName() {
        String studentName = studentNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(studentName)) {
            ToastUtils.showShort(getApplicationContext(), "请输入您的名字");
        } else {
            // The user ID becomes a string by concatenation with "", the same form used to match
            // members in requestClassMemberList.
            HomeWorkDao.getInstance().modClassMemberName(mClassId,
                    LoginManager.getInstance().getUserID() + "",
                    studentName, new ResCallBack<BaseBean<String>>(this) {
                        @Override
                        public void onCall(BaseBean<String> stringBaseBean,
                                           Call call, Response response) throws JSONException {
                            // On failure the field stays editable and the save button stays
                            // visible, so the user can try again.
                            if (stringBaseBean.isSuccess()) {
                                studentNameSaveTv.setVisibility(View.GONE);
                                studentNameEditIv.setVisibility(View.VISIBLE);
                                studentNameEt.setFocusable(false);
                                studentNameEt.setCursorVisible(false);
                                KeyboardUtils.hideSoftInput(studentNameEt);
                                ToastUtils.showShort(getApplicationContext(), "修改成功");
                            }
                        }
                    });
        }
    }

    private void handleExit() {
        mDeleteClassDialog = new NormalDialog(this);
        // A true result sends the quit request; any other result only dismisses the dialog.
        mDeleteClassDialog.showConfirm("确认要退出班级吗？", "取消", "确认", new DialogCallback<Boolean>() {
            @Override
            public void selectResult(Boolean aBoolean) {
                if (aBoolean) {
                    HomeWorkDao.getInstance()
                            .quitClass(mClassId, LoginManager.getInstance().getUserID() + "",
                                    LoginManager.getInstance().getUserID() + "",
                                    new ResCallBack<BaseBean<String>>(StudentClassDetailActivity.this) {
                                        @Override
                                        public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                                            if (stringBaseBean.isSuccess()) {
                                                ToastUtils.showShort(getApplicationContext(), "退出成功");
                                                // The screen closes only after the server reports
                                                // success; a failed quit leaves it open.
                                                finish();
                                            }
                                        }
                                    });
                } else {
                    mDeleteClassDialog.dismiss();
                }
            }
        });
    }

    private void requestClassMemberList() {
        HomeWorkDao.getInstance()
                .getClassMemberList(mClassId,
                        new ResCallBack<BaseBean<List<ClassMemberInfo>>>(StudentClassDetailActivity.this) {
                            @Override
                            public void onCall(BaseBean<List<ClassMemberInfo>> listBaseBean,
                                               Call call, Response response) throws JSONException {
                                if (listBaseBean.isSuccess()) {
                                    boolean isClassMember = false;
                                    // Member IDs are compared as strings with the logged-in user's
                                    // ID; each match writes that member's name into the field, so
                                    // if there are duplicates the last match wins.
                                    for (ClassMemberInfo info : listBaseBean.getData()) {
                                        if (info.getUserID().equals(LoginManager.getInstance().getUserID() + "")) {
                                            studentNameEt.setText(info.getUserName());
                                            isClassMember = true;
                                        }
                                    }

                                    // finish() does not return from this method, so the list below
                                    // is still refilled and the adapter notified even when the
                                    // screen is closing.
                                    if (!isClassMember) {
                                        finish();
                                    }
                                    mMemberList.clear();
                                    mMemberList.addAll(listBaseBean.getData());
                                    mMemberAdapter.notifyDataSetChanged();
                                }
                            }
                        });
    }
}
