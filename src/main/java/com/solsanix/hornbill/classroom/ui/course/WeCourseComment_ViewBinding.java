/*
 * Binds the comment screen's list, refresh layout, message box and state layout, plus the three
 * input-bar controls that share onViewClicked. A view that is both a field and a click target is
 * found once and then cast. The binding keeps its own reference to each such view, so unbind can
 * remove the listeners after the activity's fields are nulled.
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

/**
 * Binds the views of WeCourseComment and routes clicks on the comment bar's type, sound and send
 * views to onViewClicked.
 */
public class WeCourseComment_ViewBinding implements Unbinder {
  private WeCourseComment target;

  /**
   * These three references outlive the target's fields during unbind, and they are the only way
   * the listeners get detached.
   */
  private View weChatTypeView;

  private View weChatSoundView;

  private View weChatSendView;

  @UiThread
  public WeCourseComment_ViewBinding(WeCourseComment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeCourseComment_ViewBinding(final WeCourseComment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.weRecyclerView = Utils.findRequiredViewAsType(source, R.id.we_recycler_view, "field 'weRecyclerView'", RecyclerView.class);
    // Found once and used twice: castView turns the view into the typed field, throwing if the
    // layout declares another type, and the untyped view gets the listener.
    view = Utils.findRequiredView(source, R.id.we_chat_type, "field 'weChatType' and method 'onViewClicked'");
    target.weChatType = Utils.castView(view, R.id.we_chat_type, "field 'weChatType'", ImageView.class);
    weChatTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message box is a field only; typing in it does not reach onViewClicked.
    target.weChatMsg = Utils.findRequiredViewAsType(source, R.id.we_chat_msg, "field 'weChatMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.we_chat_sound, "field 'weChatSound' and method 'onViewClicked'");
    // The sound button also sends its clicks to onViewClicked, just like the type and send views.
    target.weChatSound = Utils.castView(view, R.id.we_chat_sound, "field 'weChatSound'", AudioRecordButton.class);
    weChatSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat_send, "field 'weChatSend' and method 'onViewClicked'");
    target.weChatSend = Utils.castView(view, R.id.we_chat_send, "field 'weChatSend'", TextView.class);
    weChatSendView = view;
    // All three listeners call the same method, which must branch on the clicked view's id.
    // Debouncing drops a repeat tap that comes before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeCourseComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.weRecyclerView = null;
    target.weChatType = null;
    target.weChatMsg = null;
    target.weChatSound = null;
    target.weChatSend = null;
    target.stateLayout = null;

    // Listeners are detached only after every field is nulled. The held views are still reachable
    // because they belong to the binding.
    weChatTypeView.setOnClickListener(null);
    weChatTypeView = null;
    weChatSoundView.setOnClickListener(null);
    weChatSoundView = null;
    weChatSendView.setOnClickListener(null);
    weChatSendView = null;
  }
}
