/*
 * Binds HomeWorkFragment's four RelativeLayout fields, two drop rows and two enter rows, to views
 * found by ID in a given tree. Only the two enter rows are clickable. Both route through a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks, to the same onClickView method,
 * and that method receives the clicked view. unbind clears the four fields and both listeners, and
 * a second call throws.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class HomeWorkFragment_ViewBinding implements Unbinder {
  private HomeWorkFragment target;

  /**
   * Hold the teacher and parent enter rows so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131689995;
  private View view2131689997;

  @UiThread
  public HomeWorkFragment_ViewBinding(final HomeWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks this ID.
    target.teacherDropRl = Utils.findRequiredViewAsType(source, R.id.teacher_drop_rl, "field 'teacherDropRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teacher_enter_rl, "field 'teacherEnterRl' and method 'onClickView'");
    target.teacherEnterRl = Utils.castView(view, R.id.teacher_enter_rl, "field 'teacherEnterRl'", RelativeLayout.class);
    view2131689995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.parentDropRl = Utils.findRequiredViewAsType(source, R.id.parent_drop_rl, "field 'parentDropRl'", RelativeLayout.class);
    // Same pattern as the teacher row: both enter rows share one handler, which gets the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.parent_enter_rl, "field 'parentEnterRl' and method 'onClickView'");
    target.parentEnterRl = Utils.castView(view, R.id.parent_enter_rl, "field 'parentEnterRl'", RelativeLayout.class);
    view2131689997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.teacherDropRl = null;
    target.teacherEnterRl = null;
    target.parentDropRl = null;
    target.parentEnterRl = null;

    view2131689995.setOnClickListener(null);
    view2131689995 = null;
    view2131689997.setOnClickListener(null);
    view2131689997 = null;
  }
}
