/*
 * Shows one class to its teacher and lets the teacher change it. On each resume it reads the class
 * ID from the launching intent and fetches the class record and member list through HomeWorkDao.
 * The results fill the header texts, two locked name fields, the allow-join toggle, the invite
 * code and a horizontal member strip. Every tap goes through onViewClicked, which opens another
 * screen, copies the invite code or sends a change request whose callback updates the view.
 * mClassInfo is shared state: only a successful info request fills it, and the member and admin
 * screens read it.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.ClassDetailMemberAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentInfoActivity;
import com.solsanix.hornbill.classroom.utils.KeyboardUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.dialog.DialogCallback;
import com.solsanix.hornbill.classroom.widget.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class TeacherClassDetailActivity extends LoginBaseActivity {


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
    @BindView(R.id.school_name_et)
    EditText mSchoolNameEt;
    @BindView(R.id.school_name_edit_iv)
    ImageView schoolNameEditIv;
    @BindView(R.id.school_name_save_tv)
    TextView schoolNameSaveTv;
    @BindView(R.id.class_name_et)
    EditText mClassNameEt;
    @BindView(R.id.class_name_edit_iv)
    ImageView classNameEditIv;
    @BindView(R.id.class_name_save_tv)
    TextView classNameSaveTv;
    @BindView(R.id.class_member_tv)
    TextView mClassMemberCountTv;
    @BindView(R.id.class_member_rv)
    RecyclerView mClassMemberRv;
    /**
     * The adapter is built around mMemberList itself, so refreshed members must be written into
     * this same list and never into a new one.
     */
    private ClassDetailMemberAdapter mMemberAdapter;
    private List<ClassMemberInfo> mMemberList = new ArrayList<>();
    private boolean mIsEditSchoolName = false;
    private boolean mIsEditClassName = false;
    /**
     * Read from the "classId" intent extra in onResume. While it is null or empty, no info or
     * member request is sent and mClassInfo stays null.
     */
    private String mClassId;
    @BindView(R.id.allow_join_tg)
    ToggleButton mAllowJoinTg;
    @BindView(R.id.class_invite_code_tv)
    TextView mClassInviteCodeTv;
    @BindView(R.id.copy_invite_code_tv)
    TextView mCopyInviteCodeTv;
    @BindView(R.id.break_and_delete_class_rl)
    RelativeLayout mBreakAndDeleteClassRl;
    @BindView(R.id.class_member_rl)
    View mClassMemberRl;
    @BindView(R.id.change_admin_rl)
    RelativeLayout mChangeAdminRl;
    /**
     * A new dialog is built on every delete tap. It is kept in a field so the cancel branch of its
     * callback can dismiss it.
     */
    private NormalDialog mDeleteClassDialog;
    /**
     * Null until requestClassInfo succeeds. The admin hand-over tap checks it; the member screen
     * is opened without that check.
     */
    private ClassInfo mClassInfo;
    private int mCurrentModifyType;//1 修改学校名称 2 修改班级名称


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initWidget() {
        // Runs before anything else so both name fields start out not focusable and without a
        // cursor. Only the edit icons change the cursor, and only the save callbacks lock the
        // fields again.
        handleEdit();
        // The member strip scrolls sideways, newest layout order left to right, with no reversal.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mClassMemberRv.setLayoutManager(layoutManager);
        // The adapter receives the same list instance the member request later clears and refills.
        mMemberAdapter = new ClassDetailMemberAdapter(getApplicationContext(), mMemberList);
        mClassMemberRv.setAdapter(mMemberAdapter);
        // A tap on a member avatar opens StudentInfoActivity with that member's user ID in the
        // "userId" extra.
        mMemberAdapter.setItemClickListener(new OnItemClickListener<ClassMemberInfo>() {
            @Override
            public void onItemClick(ClassMemberInfo classMemberInfo, int position) {
                Intent intent = new Intent(TeacherClassDetailActivity.this, StudentInfoActivity.class);
                intent.putExtra("userId", classMemberInfo.getUserID());
                startActivity(intent);
            }
        });
        mSchoolNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mClassNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void startInvoke() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

            }
        });
    }

    @Override
    protected boolean showSystemBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; before this call those view fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so coming back from the member, student or admin screens
        // reloads both the info and the member list. The two requests are independent and may
        // finish in either order.
        mClassId = getIntent().getStringExtra("classId");
        if (!TextUtils.isEmpty(mClassId)) {
            requestClassInfo();
            requestClassMemberList();
        }
    }

    /**
     * One handler for ten bound views, dispatched by view ID.
     */
    @OnClick({R.id.class_detail_back_iv, R.id.class_name_save_tv, R.id.class_name_edit_iv, R.id.school_name_save_tv, R.id.school_name_edit_iv, R.id.class_member_rl, R.id.allow_join_tg, R.id.copy_invite_code_tv, R.id.change_admin_rl, R.id.break_and_delete_class_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_detail_back_iv:
                finish();
                break;
            case R.id.class_name_save_tv:
                //保存班级名称
                handleModifyClassName();
                break;
            case R.id.class_name_edit_iv:
                // Switches the class name row into edit mode: the edit icon is swapped for the
                // save button, the cursor is shown and the keyboard opens.
                mCurrentModifyType = 2;
                //编辑班级名称
                classNameEditIv.setVisibility(View.GONE);
                classNameSaveTv.setVisibility(View.VISIBLE);
                mClassNameEt.setCursorVisible(true);
                // Selecting at the text length puts the cursor after the last character. For a
                // six-character name it lands at position 6.
                mClassNameEt.setSelection(mClassNameEt.getText().length());
                KeyboardUtils.showSoftInput(mClassNameEt);
                break;
            case R.id.school_name_save_tv:
                //保存学校名称
                handleModifySchoolName();
                break;
            case R.id.school_name_edit_iv:
                // Same edit-mode switch as the class name row, applied to the school name row.
                mCurrentModifyType = 1;
                //编辑学校名称
                schoolNameEditIv.setVisibility(View.GONE);
                schoolNameSaveTv.setVisibility(View.VISIBLE);
                mSchoolNameEt.setCursorVisible(true);
                mSchoolNameEt.setSelection(mSchoolNameEt.getText().length());
                KeyboardUtils.showSoftInput(mSchoolNameEt);
                break;
            case R.id.class_member_rl:
                //班级成员管理
                Intent intent = new Intent(this, TeacherClassMemberActivity.class);
                intent.putExtra("classInfo", new Gson().toJson(mClassInfo));
                // mClassInfo is set only after requestClassInfo succeeds. The member screen gets
                // the whole object as JSON ("null" until then) and the class ID this screen was
                // opened with.
                intent.putExtra("classId", mClassId);
                startActivity(intent);
                break;
            case R.id.allow_join_tg:
                //允许加入修改
                handleAllowJoin();
                break;
            case R.id.copy_invite_code_tv:
                //复制邀请码
                String inviteCode = mClassInviteCodeTv.getText().toString().trim();
                if (!TextUtils.isEmpty(inviteCode)) {
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("inviteCode", inviteCode);
                    copy.setPrimaryClip(clipData);
                    ToastUtils.showShort(getApplicationContext(), "复制成功");
                }
                break;
            case R.id.change_admin_rl:
                // The hand-over screen needs the class info, so nothing opens before it has come.
                if (mClassInfo == null) {
                    break;
                }
                //变更班级管理员
                Intent adminIntent = new Intent(this, ChangeClassAdminActivity.class);
                adminIntent.putExtra("classInfo",new Gson().toJson(mClassInfo));
                // Request code 1 is matched in onActivityResult, where an OK result closes this
                // screen too.
                startActivityForResult(adminIntent, 1);
                break;
            case R.id.break_and_delete_class_rl:
                //弹出确认操作
                handleDeleteClass();
                break;
        }
    }

    /**
     * Asks for confirmation before dissolving the class. Only the confirm answer sends the
     * request, with the class ID and the logged-in user ID.
     */
    private void handleDeleteClass() {
        mDeleteClassDialog = new NormalDialog(this);
        mDeleteClassDialog.showConfirm("确认要解散班级吗？", "取消", "确认", new DialogCallback<Boolean>() {
            @Override
            public void selectResult(Boolean aBoolean) {
                if (aBoolean) {
                    //解散班级
                    HomeWorkDao.getInstance().dissolveClass(mClassId, LoginManager.getInstance().getUserID() + "", new ResCallBack<BaseBean<Integer>>(TeacherClassDetailActivity.this) {
                        @Override
                        public void onCall(BaseBean<Integer> integerBaseBean, Call call, Response response) throws JSONException {
                            if (integerBaseBean.isSuccess()) {
                                ToastUtils.showShort(getApplicationContext(), "操作成功");
                                // The screen closes only when the server reports success; any
                                // other response leaves it open with no message from this code.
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

    /**
     * Loads the class record. Only a successful response is kept, and the same data object is both
     * stored and shown.
     */
    private void requestClassInfo() {
        HomeWorkDao.getInstance().getClassInfo(mClassId, new ResCallBack<BaseBean<ClassInfo>>(this) {
            @Override
            public void onCall(BaseBean<ClassInfo> classInfoBaseBean, Call call, Response response) throws JSONException {
                if (classInfoBaseBean.isSuccess()) {
                    // Stored before setData so the member and admin taps see the same object that
                    // is on screen.
                    mClassInfo = classInfoBaseBean.getData();
                    setData(classInfoBaseBean.getData());
                }
            }
        });
    }

    /**
     * Fills every class field on screen from one record. It is called again on each resume, which
     * also overwrites any unsaved text in the name fields.
     */
    private void setData(ClassInfo classInfo) {
        if (!TextUtils.isEmpty(classInfo.getIcoKey())) {
            // A non-empty icon key is appended to a fixed image host prefix and loaded with Glide.
            // An empty or null key falls back to the bundled default picture.
            GlideImgManager.glideLoader(this, "http://cdn-share.example/" + classInfo.getIcoKey(), mClassDetailIconIv);
        } else {
            mClassDetailIconIv.setImageResource(R.mipmap.pic_class_photo_default_small);
        }
        mClassNameTv.setText(classInfo.getName());
        mClassTeacherNameTv.setText(classInfo.getTName());
        mClassCreateTimeTv.setText(String.format("创建日期: %s", classInfo.getCreateDate()));
        mClassCodeTv.setText(String.format("班级号:%s", classInfo.getID()));
        mSchoolNameEt.setText(classInfo.getSName());
        mClassNameEt.setText(classInfo.getName());
        // The %d format needs getStuCount to return an integer type. A count of 25 shows as "(25)"
        // inside the label.
        mClassMemberCountTv.setText(String.format("班级成员:(%d)", classInfo.getStuCount()));
        // Setting the checked state from code does not fire the click binding, so filling the view
        // sends no allow-join request.
        if (classInfo.isAllowJoin()) {
            mAllowJoinTg.setChecked(true);
        } else {
            mAllowJoinTg.setChecked(false);
        }
        mClassInviteCodeTv.setText(classInfo.getInvCode());
    }

    private void handleEdit() {
        mSchoolNameEt.setFocusable(false);
        mSchoolNameEt.setCursorVisible(false);
        mClassNameEt.setFocusable(false);
        mClassNameEt.setCursorVisible(false);
    }

    /**
     * A ToggleButton flips its checked state before click listeners run, so isChecked here is the
     * new state the teacher chose. Checked sends "1" and unchecked sends "0".
     */
    private void handleAllowJoin() {
        String allowJoin;
        if (mAllowJoinTg.isChecked()) {
            allowJoin = "1";
        } else {
            allowJoin = "0";
        }
        HomeWorkDao.getInstance().modAllowJoin(allowJoin, "" + LoginManager.getInstance().getUserID(), mClassId, new ResCallBack<BaseBean>(this) {
            @Override
            public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                if (baseBean.isSuccess()) {
                    ToastUtils.showShort(getApplicationContext(), "切换成功");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A request error flips the toggle back, so it again shows the state from before
                // the tap. A response that arrives but reports failure leaves the toggle as
                // tapped.
                mAllowJoinTg.setChecked(!mAllowJoinTg.isChecked());
            }
        });
    }


    /**
     * Saves the school name. The text is trimmed first, so input of only spaces is rejected with a
     * prompt and no request is sent.
     */
    private void handleModifySchoolName() {
        String inputStr = mSchoolNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.showShort(getApplicationContext(), "请输入学校名称");
        } else {
            // Arguments go in the order class ID, new name, user ID.
            HomeWorkDao.getInstance().modClassSName(mClassId, inputStr, "" + LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> baseBean, Call call, Response response) throws JSONException {
                    if (baseBean.isSuccess()) {
                        ToastUtils.showShort(getApplicationContext(), "修改成功");
                        // Only a successful save returns the row to locked mode: save button
                        // hidden, edit icon shown, cursor off, focus off and keyboard closed.
                        schoolNameSaveTv.setVisibility(View.GONE);
                        schoolNameEditIv.setVisibility(View.VISIBLE);
                        mSchoolNameEt.setCursorVisible(false);
                        mSchoolNameEt.setFocusable(false);
                        KeyboardUtils.hideSoftInput(mSchoolNameEt);
                    } else {
                        // On failure the server's message is shown and the row stays in edit mode,
                        // so the teacher can retry.
                        ToastUtils.showShort(getApplicationContext(), baseBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Works like the school name save, but calls modClassName and reads a raw BaseBean response.
     * An empty trimmed name is rejected before any request is sent.
     */
    private void handleModifyClassName() {
        String inputStr = mClassNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.showShort(getApplicationContext(), "请输入班级名称");
        } else {
            HomeWorkDao.getInstance().modClassName(mClassId, inputStr, "" + LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean>(this) {
                @Override
                public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                    if (baseBean.isSuccess()) {
                        ToastUtils.showShort(getApplicationContext(), "修改成功");
                        // After a successful save only the edit field holds the new name. The
                        // header title keeps the old name until the next info load.
                        classNameSaveTv.setVisibility(View.GONE);
                        classNameEditIv.setVisibility(View.VISIBLE);
                        mClassNameEt.setCursorVisible(false);
                        mClassNameEt.setFocusable(false);
                        KeyboardUtils.hideSoftInput(mClassNameEt);
                    } else {
                        ToastUtils.showShort(getApplicationContext(), baseBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Loads the member strip. On success the shared list is replaced in place and the adapter is
     * told the whole data set changed.
     */
    private void requestClassMemberList() {
        HomeWorkDao.getInstance().getClassMemberList(mClassId, new ResCallBack<BaseBean<List<ClassMemberInfo>>>(this) {
            @Override
            public void onCall(BaseBean<List<ClassMemberInfo>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean.isSuccess()) {
                    // Clearing and refilling the same list keeps the adapter's reference valid, so
                    // no stale members remain after a reload.
                    mMemberList.clear();
                    mMemberList.addAll(listBaseBean.getData());
                    mMemberAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only results returned with RESULT_OK are handled here. A result for request code 1, the
     * admin hand-over, also closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_OK:
                    finish();
                    break;
                case 1:
                    finish();
                    break;
            }
        }
    }
}
