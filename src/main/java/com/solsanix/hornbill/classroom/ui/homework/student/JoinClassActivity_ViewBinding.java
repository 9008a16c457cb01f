/*
 * Binds JoinClassActivity's two input fields and its join button from its layout, and sends button
 * clicks to onViewClicked through a debouncing listener, so taps in quick succession count once.
 * The constructor throws if a view is missing or has the wrong type. unbind clears the fields and
 * the button's listener, and it throws if called a second time.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class JoinClassActivity_ViewBinding implements Unbinder {
  private JoinClassActivity target;

  private View view2131689830;

  @UiThread
  public JoinClassActivity_ViewBinding(JoinClassActivity target) {
    // Looks the views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassActivity_ViewBinding(final JoinClassActivity target, View source) {
    this.target = target;

    View view;
    target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'mInviteCodeEt'", EditText.class);
    target.mStudentNameEt = Utils.findRequiredViewAsType(source, R.id.student_name_et, "field 'mStudentNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.join_class_tv, "field 'mJoinClassTv' and method 'onViewClicked'");
    target.mJoinClassTv = Utils.castView(view, R.id.join_class_tv, "field 'mJoinClassTv'", TextView.class);
    // Kept only so that unbind can remove this view's click listener.
    view2131689830 = view;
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
    JoinClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject any later call.
    this.target = null;

    target.mInviteCodeEt = null;
    target.mStudentNameEt = null;
    target.mJoinClassTv = null;

    view2131689830.setOnClickListener(null);
    view2131689830 = null;
  }
}
