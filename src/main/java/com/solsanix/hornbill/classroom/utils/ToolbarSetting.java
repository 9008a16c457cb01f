/*
 * Configures a toolbar's left, title and right views, which the constructor finds by id. Each
 * setter returns this so calls can chain, as in setTitle(...).setLeftBack(). The left and right
 * views keep the visibility the layout gives them until a setter makes them visible.
 */
package com.solsanix.hornbill.classroom.utils;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;

/**
 * 标题栏设置：标题、左侧返回、右侧文字或图标
 */
public class ToolbarSetting {

    private final Activity activity;
    private final TextView leftTv;
    private final TextView titleTv;
    private final TextView rightTv;
    private final ImageView rightIv;

    public ToolbarSetting(Toolbar toolbar, Activity activity) {
        this.activity = activity;
        leftTv = toolbar.findViewById(R.id.toolbar_left_tv);
        titleTv = toolbar.findViewById(R.id.toolbar_title);
        rightTv = toolbar.findViewById(R.id.toolbar_right_tv);
        rightIv = toolbar.findViewById(R.id.toolbar_right_iv);
    }

    public ToolbarSetting setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    /**
     * 显示返回，点击关闭当前页面
     */
    public ToolbarSetting setLeftBack() {
        return setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity passed to the constructor.
                activity.finish();
            }
        });
    }

    /**
     * Also makes the left view visible, so setting a click shows it as well.
     */
    public ToolbarSetting setLeftClick(View.OnClickListener listener) {
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setOnClickListener(listener);
        return this;
    }

    public ToolbarSetting setRightText(String text) {
        rightTv.setText(text);
        rightTv.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolbarSetting setRightImage(int resId) {
        rightIv.setImageResource(resId);
        rightIv.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolbarSetting setRightClick(View.OnClickListener listener) {
        // One listener serves both the text and the icon, whichever of them is visible.
        rightTv.setOnClickListener(listener);
        rightIv.setOnClickListener(listener);
        return this;
    }
}
