/*
 * Drives the main screen's bottom tabs: three fragments share one container, and only the one
 * matching the checked radio button is shown. The constructor adds each tab hidden under tag
 * "tab"+i, or adopts the fragment the FragmentManager already holds under that tag. It then checks
 * the course button, which reaches onCheckedChanged when the check state changes. buttons and tabs
 * are parallel arrays, so index i pairs a button id with its fragment.
 */
package com.solsanix.hornbill.classroom.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.fragment.AccountFragment;
import com.solsanix.hornbill.classroom.ui.fragment.CourseFragment;
import com.solsanix.hornbill.classroom.ui.fragment.HomeWorkFragment;

/**
 * 主页底部导航：课程、作业、我的三个标签页
 */
public class FooterSetting implements RadioGroup.OnCheckedChangeListener {

    private final FragmentActivity activity;
    private final int[] buttons = {R.id.footer_course, R.id.footer_homework, R.id.footer_account};
    private final Fragment[] tabs = {
            new CourseFragment(),
            new HomeWorkFragment(),
            new AccountFragment(),
    };

    public FooterSetting(RadioGroup footer, FragmentActivity activity) {
        this.activity = activity;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // A recreated activity gets its tabs back from the FragmentManager.
            Fragment restored = activity.getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) tabs[i] = restored;
            else transaction.add(R.id.main_activity_fragment_container, tabs[i], "tab" + i).hide(tabs[i]);
        }
        // commitNow attaches the fragments synchronously, before the first check tries to show one
        // of them.
        transaction.commitNow();
        footer.setOnCheckedChangeListener(this);
        // The listener is set before this call, so the check can show the first tab.
        footer.check(R.id.footer_course);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // A checkedId that is not in buttons hides all three tabs.
            if (buttons[i] == checkedId) transaction.show(tabs[i]);
            else transaction.hide(tabs[i]);
        }
        transaction.commitNow();
    }
}
