/*
 * Lets the user edit their school and save it. startInvoke fills the field from the cached user in
 * LoginManager; the toolbar's save action calls saveSchool, which sends the field's text with the
 * user's ID through UserCenterDao. On success the cached school is updated and the screen closes;
 * otherwise a toast reports failure.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class ModifySchoolActivity extends BaseActivity {


    @BindView(R.id.modify_school_edit_et)
    EditText modifySchoolEditEt;
    UserInfo userInfo;

    /**
     * 获取布局资源
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_school;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarUtil.setTitle("我的学校");
        toolbarUtil.setRightText("保存");


        toolbarUtil.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSchool();
            }
        });
    }

    /**
     * 设置业务
     */
    @Override
    protected void startInvoke() {
        userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Prefills the field, so saving without edits resends the current school.
            modifySchoolEditEt.setText(userInfo.getSchool());
        }
    }

    private void saveSchool() {

        // With no cached user there is no ID to send, so the tap is ignored without a message.
        if (userInfo == null) {
            return;
        }

        // The text is sent untrimmed and without an empty check, so a blank field is sent as it
        // is.
        UserCenterDao.getInstance().updateUserSchool(modifySchoolEditEt.getText().toString(), userInfo.getID(), new ResCallBack<BaseBean<String>>(this) {
            @Override
            public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                if (stringBaseBean.isSuccess()) {
                    ToastUtils.showToast(ModifySchoolActivity.this, getString(R.string.update_success));
                    // The cached value is read from the field again when the reply arrives, not
                    // captured when the request was sent.
                    LoginManager.getInstance().setSchool(modifySchoolEditEt.getText().toString());
                    finish();
                } else {
                    ToastUtils.showToast(ModifySchoolActivity.this, getString(R.string.update_failed));
                }
            }
        });


    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
