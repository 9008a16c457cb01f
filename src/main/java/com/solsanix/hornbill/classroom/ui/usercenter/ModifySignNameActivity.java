/*
 * Lets the user edit their personal signature, with a counter of characters left, and save it.
 * startInvoke fills the field from the cached user. Each text change recomputes the counter from a
 * 30-character allowance. The toolbar's save action calls saveSingName, which sends the trimmed
 * text with the user's ID through UserCenterDao. On success the cached signature is updated and
 * the screen closes; otherwise a toast reports failure.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class ModifySignNameActivity extends BaseActivity {


    @BindView(R.id.sign_name_length_tv)
    TextView mSignNameLengthTv;
    @BindView(R.id.sign_name_input_et)
    EditText mSignNameInputEt;
    UserInfo userInfo;

    /**
     * 获取布局资源
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_sign_name;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initWidget() {

        initView();

    }


    /**
     * 初始化
     */
    private void initView() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarUtil.setTitle("编辑签名");
        toolbarUtil.setRightText("保存");
        toolbarUtil.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSingName();
            }
        });
        mSignNameInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Remaining count is 30 minus the current length, e.g. 12 characters shows 18;
                    // nothing here limits input, so 35 characters would show -5.
                    mSignNameLengthTv.setText(String.format("您还可以输入%d个字", (30 - (editable.length()))));
                }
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
            // Setting the text fires the watcher like any edit, so the counter is refreshed if the
            // watcher is attached by then.
            mSignNameInputEt.setText(userInfo.getPersonalSign());
        }

    }

    /**
     * 保存个人签名
     */
    private void saveSingName() {

        // With no cached user nothing is sent and no message appears.
        if (userInfo != null) {
            // Trimmed text is sent, so surrounding spaces never reach the server; an empty or
            // all-space field is sent as an empty string.
            UserCenterDao.getInstance().updateUserPersonalSign(mSignNameInputEt.getText().toString().trim(), userInfo.getID(), new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    if (stringBaseBean.isSuccess()) {
                        ToastUtils.showToast(ModifySignNameActivity.this, getString(R.string.update_success));
                        // The cache gets the field's trimmed text as read when the reply arrives,
                        // which matches what was sent unless the field changed meanwhile.
                        LoginManager.getInstance().setSignName(mSignNameInputEt.getText().toString().trim());
                        finish();
                    } else {
                        ToastUtils.showToast(ModifySignNameActivity.this, getString(R.string.update_failed));
                    }
                }
            });
        }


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
