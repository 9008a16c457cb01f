/*
 * Shows the homework-submit layout with the toolbar; initWidget and startInvoke are empty, so the
 * screen only renders that layout.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;

public class HomeworkSubmitActivity extends LoginBaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_homework_submit;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void startInvoke() {

    }

    @Override
    protected boolean showToolbar() {
        return true;
    }
}
