/*
 * Extends the library's standard player: it centres the title and adds two white text buttons in
 * the top start and top end corners. Their clicks go through the player's own onClick, which first
 * passes every click to the handler set by setOnClickHandler and then to the standard player.
 */
package com.solsanix.hornbill.classroom.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 带返回、分享按钮的播放器；这两个按钮和开始按钮的点击先交给 setOnClickHandler 设置的监听
 */
public class JCVideoPlayerCustom extends JCVideoPlayerStandard {

    private OnClickListener onClickHandler;

    public JCVideoPlayerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        addButton(context, R.id.back, R.string.back, Gravity.TOP | Gravity.START);
        addButton(context, R.id.share, R.string.video_share, Gravity.TOP | Gravity.END);
    }

    private void addButton(Context context, int id, int text, int gravity) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        // 12 dp converted by screen density and truncated, so density 3 gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(this);
        // Placing each button by gravity works because the player lays out its children like a
        // FrameLayout.
        addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setOnClickHandler(OnClickListener onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @Override
    public void onClick(View v) {
        if (onClickHandler != null) onClickHandler.onClick(v);
        // The library's handling runs even after the handler has acted, so both respond to the
        // same click.
        super.onClick(v);
    }
}
