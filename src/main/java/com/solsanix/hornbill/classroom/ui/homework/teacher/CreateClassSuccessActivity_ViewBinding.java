/*
 * Connects CreateClassSuccessActivity's @BindView fields and its onViewClicked handler to views
 * found under a root view. The constructor looks up the four label views, then the two action
 * views, gives each action view a debouncing click listener that forwards to onViewClicked, and
 * keeps those two views so unbind can remove the listeners. unbind clears every field it set and
 * can run only once.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class CreateClassSuccessActivity_ViewBinding implements Unbinder {
  private CreateClassSuccessActivity target;

  private View view2131689794;

  private View view2131689795;

  @UiThread
  public CreateClassSuccessActivity_ViewBinding(CreateClassSuccessActivity target) {
    // With no root given, the activity's decor view is used, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassSuccessActivity_ViewBinding(final CreateClassSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a TextView; the quoted text
    // names the field in that error.
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.classCodeTv = Utils.findRequiredViewAsType(source, R.id.class_code_tv, "field 'classCodeTv'", TextView.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
    // The description names both the field and the method, because this one view serves as the
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.look_class_info_tv, "field 'lookClassInfoTv' and method 'onViewClicked'");
    target.lookClassInfoTv = Utils.castView(view, R.id.look_class_info_tv, "field 'lookClassInfoTv'", TextView.class);
    // The view is kept so unbind can detach its listener after the target's fields are cleared.
    view2131689794 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the one before, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_join_tv, "field 'inviteJoinTv' and method 'onViewClicked'");
    target.inviteJoinTv = Utils.castView(view, R.id.invite_join_tv, "field 'inviteJoinTv'", TextView.class);
    view2131689795 = view;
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
    CreateClassSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolNameTv = null;
    target.classNameTv = null;
    target.classCodeTv = null;
    target.inviteCodeTv = null;
    target.lookClassInfoTv = null;
    target.inviteJoinTv = null;

    // The listeners hold a reference to the activity, so removing them lets it be freed after
    // unbinding.
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
  }
}
