/*
 * Binds the four info text views and the finish button of JoinClassSuccessActivity from its
 * layout, and sends finish-button clicks to onViewClicked through a debouncing listener. The
 * constructor throws if any id is missing or its view is not a TextView. unbind releases the
 * fields and the button's listener, and it throws on a second call.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class JoinClassSuccessActivity_ViewBinding implements Unbinder {
  private JoinClassSuccessActivity target;

  /**
   * Kept only so that unbind can remove the finish button's click listener.
   */
  private View view2131689831;

  @UiThread
  public JoinClassSuccessActivity_ViewBinding(JoinClassSuccessActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassSuccessActivity_ViewBinding(final JoinClassSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'mSchoolNameTv'", TextView.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'mClassNameTv'", TextView.class);
    target.mClassCodeTv = Utils.findRequiredViewAsType(source, R.id.class_code_tv, "field 'mClassCodeTv'", TextView.class);
    target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'mInviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'mFinishTv' and method 'onViewClicked'");
    target.mFinishTv = Utils.castView(view, R.id.finish_tv, "field 'mFinishTv'", TextView.class);
    view2131689831 = view;
    // Taps in quick succession count once, so setResult and finish run a single time for each
    // burst.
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
    JoinClassSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the guard above.
    this.target = null;

    target.mSchoolNameTv = null;
    target.mClassNameTv = null;
    target.mClassCodeTv = null;
    target.mInviteCodeTv = null;
    target.mFinishTv = null;

    view2131689831.setOnClickListener(null);
    view2131689831 = null;
  }
}
