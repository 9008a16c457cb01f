/*
 * A dialog whose layout is built once in the constructor. Each showConfirm call fills the message
 * and both labels, sets new click listeners that replace any from an earlier call, and shows the
 * dialog.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;

/**
 * 确认对话框：一条消息、左右两个按钮；左 -> false，右 -> true，点击后自行关闭
 */
public class NormalDialog extends Dialog {

    private final TextView msgTv;
    private final TextView leftTv;
    private final TextView rightTv;

    public NormalDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        setContentView(R.layout.dialog_normal);
        msgTv = findViewById(R.id.normal_dialog_msg_tv);
        leftTv = findViewById(R.id.normal_dialog_left_tv);
        rightTv = findViewById(R.id.normal_dialog_right_tv);
    }

    /**
     * callback is used only when a button is tapped.
     */
    public void showConfirm(String msg, String left, String right, final DialogCallback<Boolean> callback) {
        msgTv.setText(msg);
        leftTv.setText(left);
        rightTv.setText(right);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a callback that calls showConfirm again on this same
                // dialog leaves it showing.
                dismiss();
                callback.selectResult(false);
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.selectResult(true);
            }
        });
        show();
    }
}
