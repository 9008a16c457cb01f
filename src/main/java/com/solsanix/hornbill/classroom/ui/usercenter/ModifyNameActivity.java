/*
 * Lets the user edit their nickname and save it to the server. startInvoke fills the text field
 * from the cached user in LoginManager. The toolbar's save action refuses blank input and
 * otherwise calls saveNickName, which sends the text with the user's ID through UserCenterDao. A
 * successful reply updates the cached nickname and closes the screen; a failed or errored reply
 * shows a toast and leaves the screen open. The delete icon empties the field.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ModifyNameActivity extends BaseActivity {


    @BindView(R.id.modify_name_edit_et)
    EditText mModifyNameEditEt;
    @BindView(R.id.modify_name_delete_iv)
    ImageView mModifyNameDeleteIv;
    /**
     * Cached user, or null when none is cached, in which case saving does nothing.
     */
    UserInfo userInfo;

    /**
     * 获取布局资源
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_name;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initWidget() {
        toolbarUtil.setTitle("修改昵称");
        toolbarUtil.setRightText("保存");
        toolbarUtil.setLeftBack();

        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarUtil.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming is only for the check: "   " counts as empty and is refused, while "
                // abc " passes.
                String inputStr = mModifyNameEditEt.getText().toString().trim();
                if (TextUtils.isEmpty(inputStr)) {
                    Toast.makeText(getApplicationContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
                } else {
                    // saveNickName reads the field again without trimming, so surrounding spaces
                    // are sent and cached as typed.
                    saveNickName();

                }
            }
        });

        mModifyNameEditEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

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
            // Prefills the field so the user edits the current nickname rather than starting
            // blank.
            mModifyNameEditEt.setText(userInfo.getNickName());
        }
    }

    /**
     * With no cached user there is no ID to send, so a tap on save neither sends nor shows a
     * message.
     */
    private void saveNickName() {

        if (userInfo != null) {

            // The name as sent is what the cache keeps, even if the field changes meanwhile.
            final String nickName = mModifyNameEditEt.getText().toString();
            UserCenterDao.getInstance().updateUserNickName(nickName, userInfo.getID(), new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    // A null parsed body counts as failure, as does a reply whose success flag is
                    // false.
                    if (stringBaseBean != null && stringBaseBean.isSuccess()) {
                        ToastUtils.showToast(ModifyNameActivity.this, "昵称修改成功!");
                        LoginManager.getInstance().setNickName(nickName);
                        finish();
                    } else {
                        ToastUtils.showToast(ModifyNameActivity.this, "昵称修改失败!");
                    }
                }

                // Network or parse errors also end in the failure toast, after the base class's
                // own handling runs.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ToastUtils.showToast(ModifyNameActivity.this, "昵称修改失败!");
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

    @OnClick({R.id.modify_name_delete_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.modify_name_delete_iv:
                // Only clears the field; nothing is sent until save is tapped.
                mModifyNameEditEt.setText("");
                break;
            default:
                break;
        }
    }
}
