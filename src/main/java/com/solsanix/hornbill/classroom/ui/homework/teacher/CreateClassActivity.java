/*
 * Shows a form for a teacher to create a class and submits it to the server. Three text watchers
 * and the address picker result each store a trimmed value or null and then call
 * handleCreateBtnStatus to recolour the create button. A tap on that button runs
 * handleCreateClass, which checks the same four fields again and then calls
 * HomeWorkDao.createClass. A successful response opens CreateClassSuccessActivity with the new
 * class ID and closes this screen.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.CreateClass;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.ModifyAddressActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 创建班级界面
 */
public class CreateClassActivity extends LoginBaseActivity {

    @BindView(R.id.create_class_address_tv)
    TextView mAddressTv;
    @BindView(R.id.create_class_school_name_et)
    EditText mSchoolNameEt;
    @BindView(R.id.create_class_school_edit_iv)
    ImageView mSchoolEditIv;
    @BindView(R.id.create_class_class_name_et)
    EditText mClassNameEt;
    @BindView(R.id.create_class_class_name_edit_iv)
    ImageView mClassNameEditIv;
    @BindView(R.id.create_class_teacher_name_et)
    EditText mTeacherNameEt;
    @BindView(R.id.create_class_teacher_name_edit_iv)
    ImageView mTeacherNameEditIv;
    @BindView(R.id.create_class_tv)
    TextView createClassTv;
    /**
     * Request code for the address picker; onActivityResult reads the chosen address only when
     * this code comes back.
     */
    private final int REQUEST_SELECT_ADDRESS = 2;
    /**
     * Each value is either a trimmed, non-empty string or null, so TextUtils.isEmpty is the only
     * test needed for "filled in".
     */
    private String mSelectAddress, mSchoolName, mClassName, mTeacherName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_class;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("创建班级");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //监听学校输入
        mSchoolNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field of only spaces counts as empty: "   " becomes "" and sets
                // mSchoolName to null, while "  No.1 School " is stored as "No.1 School".
                String inputStr = s.toString().trim();
                if (!TextUtils.isEmpty(inputStr)) {
                    mSchoolName = inputStr;
                } else {
                    mSchoolName = null;
                }
                // Runs after every edit, so the button look follows the field even when the user
                // clears it.
                handleCreateBtnStatus();
            }
        });
        //监听班级输入
        mClassNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                if (!TextUtils.isEmpty(inputStr)) {
                    mClassName = inputStr;
                } else {
                    mClassName = null;
                }
                handleCreateBtnStatus();
            }
        });
        //监听老师姓名输入
        mTeacherNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                if (!TextUtils.isEmpty(inputStr)) {
                    mTeacherName = inputStr;
                } else {
                    mTeacherName = null;
                }
                handleCreateBtnStatus();
            }
        });
    }

    @Override
    protected void startInvoke() {

    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires onClickView to the listed views; those
        // fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.create_class_address_area_rl, R.id.create_class_school_edit_iv,
            R.id.create_class_class_name_edit_iv, R.id.create_class_teacher_name_edit_iv,
            R.id.create_class_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            //地址
            case R.id.create_class_address_area_rl:
                Intent intent = new Intent(this, ModifyAddressActivity.class);
                // The picker is started with "type" set to 1, and it sends the chosen address back
                // in the "address" extra under REQUEST_SELECT_ADDRESS.
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
                break;
            //是否允许编辑学校
            case R.id.create_class_school_edit_iv:
                break;
            //是否允许编辑班级
            case R.id.create_class_class_name_edit_iv:
                break;
            //是否允许编辑老师
            case R.id.create_class_teacher_name_edit_iv:
                break;
            //创建班级按钮
            case R.id.create_class_tv:
                handleCreateClass();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_ADDRESS:
                // The address is taken whenever a data intent comes back; resultCode is not
                // checked.
                if (data != null) {
                    //得到选择的地址
                    mSelectAddress = data.getStringExtra("address");
                    mAddressTv.setText(mSelectAddress);
                    // The address is the fourth required field, so the button state is recomputed
                    // here as well as in the text watchers.
                    handleCreateBtnStatus();
                }
                break;
        }
    }

    //处理创建班级按钮状态
    private void handleCreateBtnStatus() {
        // Only the text colour and background change here; the view is not disabled, so taps still
        // reach handleCreateClass, which repeats these checks.
        if (!TextUtils.isEmpty(mSelectAddress) && !TextUtils.isEmpty(mSchoolName)
                && !TextUtils.isEmpty(mClassName) && !TextUtils.isEmpty(mTeacherName)) {
            createClassTv.setTextColor(Color.parseColor("#ffffff"));
            createClassTv.setBackgroundResource(R.drawable.shape_bg_create_class_enable);
        } else {
            createClassTv.setTextColor(Color.parseColor("#666666"));
            createClassTv.setBackgroundResource(R.drawable.shape_bg_create_class_unenable);
        }
    }

    //开始创建班级
    private void handleCreateClass() {
        // Missing address is checked first and gets its own message, so a form with no address and
        // empty names shows only the address prompt.
        if (TextUtils.isEmpty(mSelectAddress)) {
            ToastUtils.showShort(getApplicationContext(), "请先选择地址");
            return;
        }
        if (TextUtils.isEmpty(mSchoolName) || TextUtils.isEmpty(mClassName) || TextUtils.isEmpty(mTeacherName)) {
            ToastUtils.showShort(getApplicationContext(), "请先填写创建信息");
            return;
        }
        // The logged-in user's ID is sent with the teacher, school and class names and the
        // address; the response is handled in the ResCallBack below.
        HomeWorkDao.getInstance().createClass(LoginManager.getInstance().getUserID(), mTeacherName,
                mSchoolName, mClassName, mSelectAddress, new ResCallBack<BaseBean<CreateClass>>(this) {
                    @Override
                    public void onCall(BaseBean<CreateClass> baseBean, Call call, Response response)
                            throws JSONException {
                        // On a non-success response this callback does nothing, and the user stays
                        // on the filled form and can tap again.
                        if (baseBean.isSuccess()) {
                            Intent intent = new Intent(CreateClassActivity.this, CreateClassSuccessActivity.class);
                            // The ID is turned into a String because the next screen reads it with
                            // getStringExtra; for example an ID of 42 is sent as "42".
                            intent.putExtra("classId", "" + baseBean.getData().getClassID());
                            startActivity(intent);
                            // Finishing here means Back from the success screen does not return to
                            // this form.
                            finish();
                        }
                    }
                });
    }
}
