/*
 * Binds the views of a WeCourseDetails activity to its fields by resource id, checking that each
 * view exists and has the expected type, and sends clicks on five views to the activity's single
 * onViewClicked method through debouncing listeners. The five plain View fields exist only so that
 * unbind can detach those listeners again. unbind nulls every bound field on the activity and
 * removes the listeners, and it can succeed only once. Both constructors are meant to run on the
 * UI thread.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.audio.AudioRecordButton;
import com.solsanix.hornbill.classroom.widget.video.JCVideoPlayerCustom;

public class WeCourseDetails_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private WeCourseDetails target;

    /**
     * Each of these five fields holds one view that was given a click listener, typed as a plain
     * View, kept only so unbind can remove that listener.
     */
    private View weChatTypeView;
    private View weChatSendView;
    private View weChatSoundView;
    private View weCommentTvView;
    private View commentRectIvView;

    @UiThread
    public WeCourseDetails_ViewBinding(WeCourseDetails target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeCourseDetails_ViewBinding(final WeCourseDetails target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException carrying this description if the id is
        // absent, so a layout lacking any of these ids fails at bind time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.we_chat_type, "field 'weChatType' and method 'onViewClicked'");
        target.weChatType = Utils.castView(view, R.id.we_chat_type, "field 'weChatType'", ImageView.class);
        weChatTypeView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so onViewClicked must tell the sources
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.weChatMsg = Utils.findRequiredViewAsType(source, R.id.we_chat_msg, "field 'weChatMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.we_chat_send, "field 'weChatSend' and method 'onViewClicked'");
        target.weChatSend = Utils.castView(view, R.id.we_chat_send, "field 'weChatSend'", TextView.class);
        weChatSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.we_chat_sound, "field 'weChatSound' and method 'onViewClicked'");
        target.weChatSound = Utils.castView(view, R.id.we_chat_sound, "field 'weChatSound'", AudioRecordButton.class);
        weChatSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weVideoPlayer = Utils.findRequiredViewAsType(source, R.id.we_video_player, "field 'weVideoPlayer'", JCVideoPlayerCustom.class);
        target.weRecyclerView = Utils.findRequiredViewAsType(source, R.id.we_recycler_view, "field 'weRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.we_comment_tv, "field 'weCommentTv' and method 'onViewClicked'");
        target.weCommentTv = Utils.castView(view, R.id.we_comment_tv, "field 'weCommentTv'", TextView.class);
        weCommentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.weTitleTxt = Utils.findRequiredViewAsType(source, R.id.we_title_txt, "field 'weTitleTxt'", TextView.class);
        target.weIntroTxt = Utils.findRequiredViewAsType(source, R.id.we_intro_txt, "field 'weIntroTxt'", TextView.class);
        target.weFavourTxt = Utils.findRequiredViewAsType(source, R.id.we_favour_txt, "field 'weFavourTxt'", TextView.class);
        target.wePlayTxt = Utils.findRequiredViewAsType(source, R.id.we_play_txt, "field 'wePlayTxt'", TextView.class);
        target.weCommentsCountTxt = Utils.findRequiredViewAsType(source, R.id.we_comments_count_txt, "field 'weCommentsCountTxt'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // comment_rect_iv only gets a click listener; the activity has no field for it, so nothing
        // is cast or stored on the target.
        view = Utils.findRequiredView(source, R.id.comment_rect_iv, "method 'onViewClicked'");
        commentRectIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeCourseDetails target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity no longer references its views; any later use of these fields
        // gives a NullPointerException.
        target.weChatType = null;
        target.weChatMsg = null;
        target.weChatSend = null;
        target.weChatSound = null;
        target.weVideoPlayer = null;
        target.weRecyclerView = null;
        target.weCommentTv = null;
        target.refreshLayout = null;
        target.weTitleTxt = null;
        target.weIntroTxt = null;
        target.weFavourTxt = null;
        target.wePlayTxt = null;
        target.weCommentsCountTxt = null;
        target.stateLayout = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        weChatTypeView.setOnClickListener(null);
        weChatTypeView = null;
        weChatSendView.setOnClickListener(null);
        weChatSendView = null;
        weChatSoundView.setOnClickListener(null);
        weChatSoundView = null;
        weCommentTvView.setOnClickListener(null);
        weCommentTvView = null;
        commentRectIvView.setOnClickListener(null);
        commentRectIvView = null;
    }
}
