package com.solsanix.hornbill.classroom.widget.dialog;

import android.view.View;

/**
 * 弹框
 */

public interface DialogOnClickListener {

    /**
     * 点击左边按钮
     */
    void clickLeftButton(View view);

    /**
     * 点击右边按钮
     */
    void clickRightButton(View view);
}
