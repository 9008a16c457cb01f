/*
 * Connects ReleaseClassMessageActivity's annotated fields and click handler to its views. The
 * constructor finds each view by id in the given root, which is the window's decor view by
 * default, and assigns it to the target. Only the send-time row gets a debounced click listener
 * forwarding to onViewClicked, and that row is kept here so unbind can detach it. Unbinding clears
 * every bound field and may run only once.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ReleaseClassMessageActivity_ViewBinding implements Unbinder {
  private ReleaseClassMessageActivity target;

  private View setSendTimeLlView;

  @UiThread
  public ReleaseClassMessageActivity_ViewBinding(ReleaseClassMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseClassMessageActivity_ViewBinding(final ReleaseClassMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mClassRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'mClassRv'", RecyclerView.class);
    // Throws if the row is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.set_send_time_ll, "field 'mSetSendTimeLl' and method 'onViewClicked'");
    target.mSetSendTimeLl = Utils.castView(view, R.id.set_send_time_ll, "field 'mSetSendTimeLl'", LinearLayout.class);
    setSendTimeLlView = view;
    // Rapid repeat taps are suppressed, so one tap opens at most one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageContentEt = Utils.findRequiredViewAsType(source, R.id.message_content_et, "field 'mMessageContentEt'", EditText.class);
    target.messageContentIndexTv = Utils.findRequiredViewAsType(source, R.id.message_content_index_tv, "field 'messageContentIndexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseClassMessageActivity target = this.target;
    // The first call sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassRv = null;
    target.mSetSendTimeLl = null;
    target.mMessageContentEt = null;
    target.messageContentIndexTv = null;

    // Detaching the listener drops its reference to the activity.
    setSendTimeLlView.setOnClickListener(null);
    setSendTimeLlView = null;
  }
}
