/*
 * Splash screen: it shows its layout and, after three seconds, opens the main screen and closes
 * itself. The delay is posted to a Handler during startInvoke, which the base class calls once
 * from onCreate. onDestroy removes the pending runnable.
 */
package com.solsanix.hornbill.classroom.ui;

import android.content.Intent;
import android.os.Handler;

import com.solsanix.hornbill.classroom.MainAc;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;

/**
 * 启动页
 */
public class StartAc extends BaseActivity {
    /**
     * Created with the activity, so the delayed runnable runs on the main thread.
     */
    private Handler waitHandler = new Handler();

    private Runnable gotoRunable = new Runnable() {
        @Override
        public void run() {
            //进入主页
            Intent intentMain = new Intent(StartAc.this, MainAc.class);
            StartAc.this.startActivity(intentMain);
            // Finishing takes the splash off the back stack, so Back from the main screen does not
            // return here.
            StartAc.this.finish();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_start;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void startInvoke() {
        initView();
    }

    private void initView() {
        // Delay of 3000 ms. It is posted from startInvoke, so it is scheduled once per creation
        // and not again on each resume.
        waitHandler.postDelayed(gotoRunable, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Backing out of the splash must not open the main screen later.
        waitHandler.removeCallbacks(gotoRunable);
    }
}
