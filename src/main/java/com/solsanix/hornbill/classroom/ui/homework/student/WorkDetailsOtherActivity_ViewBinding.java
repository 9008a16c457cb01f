/*
 * Connects the views of WorkDetailsOtherActivity's layout to the activity's fields and sends
 * clicks on seven of them to the activity's single onViewClicked method. unbind later undoes all
 * of this. The constructor looks up each view by resource id under a source view and fails at once
 * when a view is missing or has the wrong class. It also keeps a private reference to each view it
 * gives a listener. unbind may run only once after construction: it clears the activity's fields,
 * removes every listener through those saved references, and drops the target, so a second call
 * throws.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.audio.AudioRecordButton;
import com.solsanix.hornbill.classroom.widget.video.JCVideoPlayerCustom;
import com.youth.banner.Banner;

public class WorkDetailsOtherActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which treats
     * null as meaning the bindings are already cleared.
     */
    private WorkDetailsOtherActivity target;

    /**
     * Each of these seven fields keeps one clickable view, so unbind can still remove its listener
     * after the activity's own field for that view has been nulled.
     */
    private View view2131689672;
    private View view2131689675;
    private View view2131689678;
    private View view2131689677;
    private View view2131689673;
    private View view2131689669;
    private View view2131689670;

    @UiThread
    public WorkDetailsOtherActivity_ViewBinding(WorkDetailsOtherActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkDetailsOtherActivity_ViewBinding(final WorkDetailsOtherActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent under source or the view is not a RelativeLayout. A layout change therefore fails
        // at bind time rather than as a later NullPointerException.
        target.workCompleteDetailsRl = Utils.findRequiredViewAsType(source, R.id.work_complete_details_rl, "field 'workCompleteDetailsRl'", RelativeLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.workBanner = Utils.findRequiredViewAsType(source, R.id.work_banner, "field 'workBanner'", Banner.class);
        // Clickable views are first found untyped, so the same View can be cast into the field and
        // also given a listener. The description string names both the field and the method for
        // the error message.
        View view = Utils.findRequiredView(source, R.id.comment_rect_iv, "field 'commentRectIv' and method 'onViewClicked'");
        target.commentRectIv = Utils.castView(view, R.id.comment_rect_iv, "field 'commentRectIv'", ImageView.class);
        view2131689672 = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run
        // on the main thread, so a fast double tap reaches onViewClicked once. The activity tells
        // the views apart by the id of the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollviewWe = Utils.findRequiredViewAsType(source, R.id.scrollview_we, "field 'scrollviewWe'", RelativeLayout.class);
        // The local view variable is reused for each clickable view, so its value must be saved
        // into a dedicated field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.we_chat_type, "field 'weChatType' and method 'onViewClicked'");
        target.weChatType = Utils.castView(view, R.id.we_chat_type, "field 'weChatType'", ImageView.class);
        view2131689675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weChatMsg = Utils.findRequiredViewAsType(source, R.id.we_chat_msg, "field 'weChatMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.we_chat_send, "field 'weChatSend' and method 'onViewClicked'");
        target.weChatSend = Utils.castView(view, R.id.we_chat_send, "field 'weChatSend'", TextView.class);
        view2131689678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.we_chat_sound, "field 'weChatSound' and method 'onViewClicked'");
        target.weChatSound = Utils.castView(view, R.id.we_chat_sound, "field 'weChatSound'", AudioRecordButton.class);
        view2131689677 = view;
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
        view2131689673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.we_favour_txt, "field 'weFavourTxt' and method 'onViewClicked'");
        target.weFavourTxt = Utils.castView(view, R.id.we_favour_txt, "field 'weFavourTxt'", TextView.class);
        view2131689669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.we_play_txt, "field 'wePlayTxt' and method 'onViewClicked'");
        target.wePlayTxt = Utils.castView(view, R.id.we_play_txt, "field 'wePlayTxt'", TextView.class);
        view2131689670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weCommentsCountTxt = Utils.findRequiredViewAsType(source, R.id.we_comments_count_txt, "field 'weCommentsCountTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still null the activity's views.
        WorkDetailsOtherActivity target = this.target;
        // target is null only after a previous unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the view tree. From here on, the activity sees
        // null in every one of these fields.
        target.workCompleteDetailsRl = null;
        target.stateLayout = null;
        target.workBanner = null;
        target.commentRectIv = null;
        target.scrollviewWe = null;
        target.weChatType = null;
        target.weChatMsg = null;
        target.weChatSend = null;
        target.weChatSound = null;
        target.weVideoPlayer = null;
        target.weRecyclerView = null;
        target.weCommentTv = null;
        target.refreshLayout = null;
        target.weFavourTxt = null;
        target.wePlayTxt = null;
        target.weCommentsCountTxt = null;

        // Listeners are removed through the saved views, because the activity's fields are already
        // null at this point. Each saved field is then cleared as well.
        view2131689672.setOnClickListener(null);
        view2131689672 = null;
        view2131689675.setOnClickListener(null);
        view2131689675 = null;
        view2131689678.setOnClickListener(null);
        view2131689678 = null;
        view2131689677.setOnClickListener(null);
        view2131689677 = null;
        view2131689673.setOnClickListener(null);
        view2131689673 = null;
        view2131689669.setOnClickListener(null);
        view2131689669 = null;
        view2131689670.setOnClickListener(null);
        view2131689670 = null;
    }
}
