/*
 * Shows the user service agreement page. It is a screen built from the activity_agreement layout,
 * with a toolbar titled from a string resource. startInvoke is left empty.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Context;
import android.content.Intent;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;

/**
 * 用户服务协议
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void initWidget() {
        // setLeftBack makes the back control visible and has it finish this activity.
        toolbarUtil.setTitle(getString(R.string.agreement_title)).setLeftBack();
    }

    @Override
    protected void startInvoke() {
    }

    public static void goToAgreementActivity(Context context) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }
}
