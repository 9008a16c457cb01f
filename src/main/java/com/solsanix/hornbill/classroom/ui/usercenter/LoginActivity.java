/*
 * Logs a user in with a phone number and a verification code requested from the server. A text
 * watcher on the phone field enables the confirm button only for a number that passes
 * isMobileExact. The send-code button checks the number, starts a 60-second CodeCountDown that
 * keeps itself disabled, and requests a code. The confirm button calls userLogin, saves the
 * returned user info through LoginManager, and then calls getAccessToken, which stores the token
 * and finishes with RESULT_OK. mStartType, read from the "type" extra, only affects the result set
 * when the back button is used.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.solsanix.hornbill.classroom.utils.RegexUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_top_back_iv)
    ImageView mLoginTopBackIv;
    @BindView(R.id.login_send_code_tv)
    TextView mLoginSendCodeTv;
    @BindView(R.id.login_tudo_icon_iv)
    ImageView mLoginTudoIconIv;
    @BindView(R.id.login_tudo_hands_iv)
    ImageView mLoginTudoHandsIv;
    @BindView(R.id.login_input_container_ll)
    LinearLayout mLoginInputContainerLl;
    @BindView(R.id.login_confirm_tv)
    TextView mLoginConfirmTv;
    @BindView(R.id.login_tips_info_tv)
    TextView mLoginTipsInfoTv;
    @BindView(R.id.login_input_phone_et)
    EditText mLoginInputPhoneEt;
    @BindView(R.id.login_input_code_et)
    EditText mLoginInputCodeEt;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        mLoginInputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                // A blank field brings back the first mascot image and shows the hands image
                // again.
                if (TextUtils.isEmpty(inputStr)) {
                    mLoginTudoIconIv.setImageResource(R.mipmap.pic_tudo01);
                    mLoginTudoHandsIv.setVisibility(View.VISIBLE);
                } else {
                    //验证输入框
                    if (RegexUtils.isMobileExact(inputStr)) {
                        mLoginConfirmTv.setEnabled(true);
                    } else {
                        mLoginConfirmTv.setEnabled(false);
                    }
                }
            }
        });

        // The hint text ends with the agreement title, which is the part made clickable below.
        String tipStr = "温馨提示：未注册幼小学堂的手机号，登录时将自动\n注册且代表您已同意《用户服务协议》";
        SpannableString span = new SpannableString(tipStr);

        // The span covers the last 8 characters, start = length - 8 and end = length, which are
        // the agreement title together with its two book-title brackets.
        span.setSpan(new MyClickText(), tipStr.length() - 8, tipStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLoginTipsInfoTv.setText(span);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mLoginTipsInfoTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean showSystemBar() {
        return true;
    }

    /**
     * Set to -1 when the intent has no "type" extra, as happens when the screen is opened through
     * gotoLoginActivity. Only the value 1 is checked.
     */
    private int mStartType;

    @Override
    protected void startInvoke() {
        mStartType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_top_back_iv, R.id.login_send_code_tv, R.id.login_confirm_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.login_top_back_iv:
                // When type is 1, result code 0 is set before finishing. For other types the back
                // button finishes without setting a result here.
                if (mStartType == 1) {
                    setResult(0);
                }
                finish();
                break;
            case R.id.login_send_code_tv:
                String inputPhone = mLoginInputPhoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(inputPhone)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileExact(inputPhone)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入正确手机号");
                    return;
                }
                // Hides the hands image and switches the mascot once a valid number is submitted.
                mLoginTudoHandsIv.setVisibility(View.INVISIBLE);
                mLoginTudoIconIv.setImageResource(R.mipmap.pic_tudo02);
                //60s倒计时
                countDown = new CodeCountDown(60000, 1000);
                countDown.start();
                // The send button stays disabled until CodeCountDown.onFinish, whether or not the
                // code request succeeds.
                mLoginSendCodeTv.setEnabled(false);
                UserCenterDao.getInstance().GetVCode(inputPhone, new ResCallBack<BaseBean<String>>(this) {
                    @Override
                    public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                        if (stringBaseBean.isSuccess()) {
                            ToastUtils.showToast(LoginActivity.this, "发送成功");
                        } else {
                            ToastUtils.showToast(LoginActivity.this, "发送失败，请重试.");
                        }
                    }
                });

                break;
            case R.id.login_confirm_tv:
                String phone = mLoginInputPhoneEt.getText().toString().trim();
                String verifyCode = mLoginInputCodeEt.getText().toString().trim();

                // The number is checked again here, because the confirm button may have been
                // enabled for an earlier valid input.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入验证码");
                    return;
                }
                // Login takes two requests. userLogin runs first, and only if it succeeds does
                // getAccessToken run with the same phone number and code. A failed login shows the
                // server's message, or "登录失败" when there is no response body, and the screen stays
                // open.
                UserCenterDao.getInstance().userLogin(phone, verifyCode, new ResCallBack<BaseBean<UserInfo>>(this) {
                    @Override
                    public void onCall(BaseBean<UserInfo> userInfoBaseBean, Call call, Response response) throws JSONException {
                        if (null != userInfoBaseBean) {
                            if (userInfoBaseBean.isSuccess()) {
                                LoginManager.getInstance().saveUserInfo(userInfoBaseBean.getData());
                                getAccessToken(phone, verifyCode);
                            } else {
                                ToastUtils.showToast(LoginActivity.this, userInfoBaseBean.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(LoginActivity.this, "登录失败");
                        }

                    }
                });


                break;
        }
    }

    /**
     * 获取AccessToken
     */
    private void getAccessToken(String phone, String verifyCode) {
        UserCenterDao.getInstance().accessToken(phone, verifyCode, new ResCallBack<BaseBean<String>>(this) {
            @Override
            public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                if (null != stringBaseBean && stringBaseBean.isSuccess()) {
                    LoginManager.getInstance().setAccessToken(stringBaseBean.getData());
                }
                ToastUtils.showToast(LoginActivity.this, "登录成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Kept so that onDestroy can cancel it. A new timer replaces it each time a code is sent.
     */
    private CodeCountDown countDown;

    /**
     * Draws the agreement title in #FFA725 without an underline. A tap shows a toast and opens
     * AgreementActivity.
     */
    class MyClickText extends ClickableSpan {
        public MyClickText() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFA725"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ToastUtils.showLong(getApplicationContext(), "用户协议");
            AgreementActivity.goToAgreementActivity(LoginActivity.this);
        }
    }

    /**
     * 发送验证码计时器
     */
    public class CodeCountDown extends CountDownTimer {

        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 59400 ms remaining shows as 59.
            mLoginSendCodeTv.setText(String.format("%d s后可重发", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the send-code label and allows a new request.
            mLoginSendCodeTv.setText("获取动态密码");
            mLoginSendCodeTv.setEnabled(true);
        }
    }

    /**
     * 跳转到登录界面
     */
    public static void gotoLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running countdown stops onTick and onFinish from updating the send button
        // after the activity is destroyed.
        if (null != countDown) {
            countDown.cancel();
        }
    }

}
