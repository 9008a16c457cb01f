/*
 * Binds the views of a TeacherClassDetailActivity layout to the activity's fields and routes
 * clicks on eleven of them to its single onViewClicked(View) method. The constructor must run once
 * the layout's views exist, since each lookup is required and fails if its id is missing. Views
 * that get a click listener are also kept in this object's own fields, so that unbind() can later
 * detach those listeners and null every field it set on the activity. unbind() may run only once
 * per binding.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class TeacherClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a second
   * call.
   */
  private TeacherClassDetailActivity target;

  /**
   * This field and the ten like it below keep each clickable view only so unbind() can remove its
   * listener; views that only fill a field are not kept here.
   */
  private View view2131689741;

  private View view2131689742;

  private View view2131689758;

  private View view2131689760;

  private View view2131689761;

  private View view2131689762;

  private View view2131689755;

  private View view2131689749;

  private View view2131689750;

  private View view2131689753;

  private View view2131689754;

  @UiThread
  public TeacherClassDetailActivity_ViewBinding(TeacherClassDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassDetailActivity_ViewBinding(final TeacherClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is not found under source; the
    // description string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.class_detail_back_iv, "field 'mClassDetailBackIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout type change surfaces here
    // rather than at first use.
    target.mClassDetailBackIv = Utils.castView(view, R.id.class_detail_back_iv, "field 'mClassDetailBackIv'", ImageView.class);
    view2131689741 = view;
    // Every listener in this constructor forwards to the same onViewClicked, passing the clicked
    // view, so the activity has to tell the views apart itself; the debouncing base class drops
    // repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_detail_icon_iv, "field 'mClassDetailIconIv' and method 'onViewClicked'");
    target.mClassDetailIconIv = Utils.castView(view, R.id.class_detail_icon_iv, "field 'mClassDetailIconIv'", ImageView.class);
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here, because
    // unbind() only has to null the activity's field for them.
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'mClassNameTv'", TextView.class);
    target.mClassTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.class_teacher_name_tv, "field 'mClassTeacherNameTv'", TextView.class);
    target.mClassCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.class_create_time_tv, "field 'mClassCreateTimeTv'", TextView.class);
    target.mClassCodeTv = Utils.findRequiredViewAsType(source, R.id.class_code_tv, "field 'mClassCodeTv'", TextView.class);
    target.mClassNameEt = Utils.findRequiredViewAsType(source, R.id.class_name_et, "field 'mClassNameEt'", EditText.class);
    target.mSchoolNameEt = Utils.findRequiredViewAsType(source, R.id.school_name_et, "field 'mSchoolNameEt'", EditText.class);
    target.mClassMemberRv = Utils.findRequiredViewAsType(source, R.id.class_member_rv, "field 'mClassMemberRv'", RecyclerView.class);
    // The toggle's state change is reported to onViewClicked as a plain click, not through a
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.allow_join_tg, "field 'mAllowJoinTg' and method 'onViewClicked'");
    target.mAllowJoinTg = Utils.castView(view, R.id.allow_join_tg, "field 'mAllowJoinTg'", ToggleButton.class);
    view2131689758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.class_invite_code_tv, "field 'mClassInviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_invite_code_tv, "field 'mCopyInviteCodeTv' and method 'onViewClicked'");
    target.mCopyInviteCodeTv = Utils.castView(view, R.id.copy_invite_code_tv, "field 'mCopyInviteCodeTv'", TextView.class);
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_admin_rl, "field 'mChangeAdminRl' and method 'onViewClicked'");
    target.mChangeAdminRl = Utils.castView(view, R.id.change_admin_rl, "field 'mChangeAdminRl'", RelativeLayout.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.break_and_delete_class_rl, "field 'mBreakAndDeleteClassRl' and method 'onViewClicked'");
    target.mBreakAndDeleteClassRl = Utils.castView(view, R.id.break_and_delete_class_rl, "field 'mBreakAndDeleteClassRl'", RelativeLayout.class);
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassMemberCountTv = Utils.findRequiredViewAsType(source, R.id.class_member_tv, "field 'mClassMemberCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_member_rl, "field 'mClassMemberRl' and method 'onViewClicked'");
    // This view is stored without a cast, so the activity field only needs to accept a plain View.
    target.mClassMemberRl = view;
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_name_save_tv, "field 'classNameSaveTv' and method 'onViewClicked'");
    target.classNameSaveTv = Utils.castView(view, R.id.class_name_save_tv, "field 'classNameSaveTv'", TextView.class);
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_name_edit_iv, "field 'classNameEditIv' and method 'onViewClicked'");
    target.classNameEditIv = Utils.castView(view, R.id.class_name_edit_iv, "field 'classNameEditIv'", ImageView.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name_save_tv, "field 'schoolNameSaveTv' and method 'onViewClicked'");
    target.schoolNameSaveTv = Utils.castView(view, R.id.school_name_save_tv, "field 'schoolNameSaveTv'", TextView.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name_edit_iv, "field 'schoolNameEditIv' and method 'onViewClicked'");
    target.schoolNameEditIv = Utils.castView(view, R.id.school_name_edit_iv, "field 'schoolNameEditIv'", ImageView.class);
    view2131689754 = view;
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
    TeacherClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so a repeated call fails at the null check above instead of
    // touching the fields again.
    this.target = null;

    target.mClassDetailBackIv = null;
    target.mClassDetailIconIv = null;
    target.mClassNameTv = null;
    target.mClassTeacherNameTv = null;
    target.mClassCreateTimeTv = null;
    target.mClassCodeTv = null;
    target.mClassNameEt = null;
    target.mSchoolNameEt = null;
    target.mClassMemberRv = null;
    target.mAllowJoinTg = null;
    target.mClassInviteCodeTv = null;
    target.mCopyInviteCodeTv = null;
    target.mChangeAdminRl = null;
    target.mBreakAndDeleteClassRl = null;
    target.mClassMemberCountTv = null;
    target.mClassMemberRl = null;
    target.classNameSaveTv = null;
    target.classNameEditIv = null;
    target.schoolNameSaveTv = null;
    target.schoolNameEditIv = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity through target.
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689758.setOnClickListener(null);
    view2131689758 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
  }
}
