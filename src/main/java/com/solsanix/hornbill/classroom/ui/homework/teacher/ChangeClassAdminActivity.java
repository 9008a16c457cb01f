/*
 * Lets a user hand a class over to another teacher by entering that teacher's ID and name.
 * startInvoke reads the class as JSON from the launching intent. Two text watchers keep the
 * trimmed inputs in fields and restyle the confirm button on every edit. Tapping confirm sends a
 * transfer request carrying the class ID, the entered ID and name, and the current user's ID. On
 * success the screen returns RESULT_OK to its caller and closes; otherwise it shows the message
 * from the response.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Description:转让班级
 */

public class ChangeClassAdminActivity extends LoginBaseActivity {

    /**
     * Trimmed text of the two inputs, updated on every edit. Both are null until the first edit,
     * which TextUtils.isEmpty treats the same as an empty string.
     */
    private String mNewAdminId;
    private String mNewAdminName;
    /**
     * The class to transfer, parsed from the intent. It stays null when the extra is missing or
     * empty.
     */
    private ClassInfo mClassInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_class_admin;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("转让班级权限");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        newAdminIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Because of the trim, input of only spaces counts as empty: "  " becomes "" and
                // keeps the button greyed out.
                mNewAdminId = s.toString().trim();

                handleConfirmBtnStatus();
            }
        });

        newAdminTeacherNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mNewAdminName = s.toString().trim();

                handleConfirmBtnStatus();
            }
        });
    }

    /**
     * Only changes how the button looks. Both fields non-empty gives white text on the enabled
     * background; otherwise grey #666666 text on the disabled background. The button stays
     * clickable either way, which is why handleChangeAdmin repeats the same check.
     */
    private void handleConfirmBtnStatus() {

        if (!TextUtils.isEmpty(mNewAdminId) && !TextUtils.isEmpty(mNewAdminName)) {
            confirmChangeTv.setTextColor(Color.parseColor("#ffffff"));
            confirmChangeTv.setBackgroundResource(R.drawable.shape_bg_create_class_enable);
        } else {
            confirmChangeTv.setTextColor(Color.parseColor("#666666"));
            confirmChangeTv.setBackgroundResource(R.drawable.shape_bg_create_class_unenable);
        }
    }

    @Override
    protected void startInvoke() {
        // The extra is expected to hold a ClassInfo serialized as JSON, which Gson turns back into
        // an object.
        String classInfoStr = getIntent().getStringExtra("classInfo");

        if (!TextUtils.isEmpty(classInfoStr)) {
            mClassInfo = new Gson().fromJson(classInfoStr, ClassInfo.class);
        }
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @BindView(R.id.new_admin_id_et)
    EditText newAdminIdEt;
    @BindView(R.id.new_admin_teacher_name_et)
    EditText newAdminTeacherNameEt;
    @BindView(R.id.confirm_change_tv)
    TextView confirmChangeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views; they stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.confirm_change_tv)
    public void onViewClicked(View view) {
        // Only confirm_change_tv is bound to this handler, so any other id falls through to the
        // default, which does nothing.
        switch (view.getId()) {
            case R.id.confirm_change_tv:
                handleChangeAdmin();
                break;
            default:
                break;
        }
    }

    private void handleChangeAdmin() {

        if (!TextUtils.isEmpty(mNewAdminId) && !TextUtils.isEmpty(mNewAdminName)) {
            // Numeric IDs are made into strings by concatenating them with an empty string. The
            // request sends the class ID, the new admin's ID and name, and the current user's ID.
            HomeWorkDao.getInstance().classTransfer(""+mClassInfo.getID(), mNewAdminId, mNewAdminName, ""+LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    // The callback receives the parsed response body. Its isSuccess flag decides
                    // between closing the screen and showing the response's message.
                    if (stringBaseBean.isSuccess()) {
                        ToastUtils.showShort(getApplicationContext(), "转让成功");
                        // Reports RESULT_OK to an activity that started this screen for a result,
                        // then closes this screen.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(getApplicationContext(), stringBaseBean.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Leaves error handling entirely to the ResCallBack base class.
                    super.onError(call, response, e);
                }
            });
        } else {
            // Reached when either field is empty after trimming; the toast asks the user to fill
            // in the user information.
            ToastUtils.showShort(getApplicationContext(), "请填写用户信息");
        }
    }
}
