/*
 * Base for screens that need a signed-in user. After the normal base setup, it opens the login
 * screen for a result if nobody is logged in. It finishes itself only when that screen returns
 * cancelled. The subclass content is already built by the time the login check runs.
 */
package com.solsanix.hornbill.classroom.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.ui.usercenter.LoginActivity;

/**
 * 需要登录的Activity基类
 */

public abstract class LoginBaseActivity extends BaseActivity {
    private boolean mIsNeedLogin = true;
    /**
     * Request code that matches the login result in onActivityResult.
     */
    private final int REQUEST_LOGIN = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, after the base setup has finished.
        if (mIsNeedLogin) {
            if (!LoginManager.getInstance().isLogin()) {
                Intent intent = new Intent(LoginBaseActivity.this, LoginActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_LOGIN);
            }
        }
    }

    /**
     * Takes effect only if a subclass calls it before super.onCreate, because the flag is read
     * only there.
     */
    public void setIsNeedLogin(boolean isNeedLogin) {
        mIsNeedLogin = isNeedLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a successful login, keeps this screen open.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_CANCELED) {
            finish();
        }
    }
}
