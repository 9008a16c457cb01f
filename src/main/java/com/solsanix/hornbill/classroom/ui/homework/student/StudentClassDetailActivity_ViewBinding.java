/*
 * Connects StudentClassDetailActivity to its layout. The constructor looks up each view by id,
 * casts it and stores it in the activity's field, then gives seven of them debounced click
 * listeners that pass the tapped view to onViewClicked. Those seven views are also kept here, so
 * unbind can remove their listeners after clearing every activity field. unbind may run only once,
 * because it sets target to null and checks it first.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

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

import com.solsanix.hornbill.classroom.R;

public class StudentClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StudentClassDetailActivity target;

  /**
   * References kept only so unbind can detach their click listeners.
   */
  private View classDetailBackView;
  private View classDetailIconView;
  private View copyInviteCodeView;
  private View classMemberRlView;
  private View exitClassRlView;
  private View studentNameEditView;
  private View studentNameSaveView;

  @UiThread
  public StudentClassDetailActivity_ViewBinding(StudentClassDetailActivity target) {
    // With no explicit root, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentClassDetailActivity_ViewBinding(final StudentClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.class_detail_back_iv, "field 'mClassDetailBackIv' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and reports the field name if it is not.
    target.mClassDetailBackIv = Utils.castView(view, R.id.class_detail_back_iv, "field 'mClassDetailBackIv'", ImageView.class);
    classDetailBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, and each anonymous listener keeps a
    // reference to the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_detail_icon_iv, "field 'mClassDetailIconIv' and method 'onViewClicked'");
    target.mClassDetailIconIv = Utils.castView(view, R.id.class_detail_icon_iv, "field 'mClassDetailIconIv'", ImageView.class);
    classDetailIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are fetched and type-checked in one call.
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'mClassNameTv'", TextView.class);
    target.mClassTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.class_teacher_name_tv, "field 'mClassTeacherNameTv'", TextView.class);
    target.mClassCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.class_create_time_tv, "field 'mClassCreateTimeTv'", TextView.class);
    target.mClassCodeTv = Utils.findRequiredViewAsType(source, R.id.class_code_tv, "field 'mClassCodeTv'", TextView.class);
    target.mClassMemberRv = Utils.findRequiredViewAsType(source, R.id.class_member_rv, "field 'mClassMemberRv'", RecyclerView.class);
    target.mClassInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.class_invite_code_tv, "field 'mClassInviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_invite_code_tv, "field 'mCopyInviteCodeTv' and method 'onViewClicked'");
    target.mCopyInviteCodeTv = Utils.castView(view, R.id.copy_invite_code_tv, "field 'mCopyInviteCodeTv'", TextView.class);
    copyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassMemberCountTv = Utils.findRequiredViewAsType(source, R.id.class_member_tv, "field 'mClassMemberCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_member_rl, "field 'mClassMemberRl' and method 'onViewClicked'");
    // mClassMemberRl is declared as a plain View, so it needs no cast.
    target.mClassMemberRl = view;
    classMemberRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_class_rl, "field 'mExitClassRl' and method 'onViewClicked'");
    target.mExitClassRl = view;
    exitClassRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studentNameEt = Utils.findRequiredViewAsType(source, R.id.student_name_et, "field 'studentNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.student_name_edit_iv, "field 'studentNameEditIv' and method 'onViewClicked'");
    target.studentNameEditIv = Utils.castView(view, R.id.student_name_edit_iv, "field 'studentNameEditIv'", ImageView.class);
    studentNameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_name_save_tv, "field 'studentNameSaveTv' and method 'onViewClicked'");
    target.studentNameSaveTv = Utils.castView(view, R.id.student_name_save_tv, "field 'studentNameSaveTv'", TextView.class);
    studentNameSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classNameTitleTv = Utils.findRequiredViewAsType(source, R.id.class_name_title_tv, "field 'classNameTitleTv'", TextView.class);
    target.detailClassNameTv = Utils.findRequiredViewAsType(source, R.id.detail_class_name_tv, "field 'detailClassNameTv'", TextView.class);
    target.schoolNameTitleTv = Utils.findRequiredViewAsType(source, R.id.school_name_title_tv, "field 'schoolNameTitleTv'", TextView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'mSchoolNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentClassDetailActivity target = this.target;
    // A second unbind, or one after the constructor failed to set target, throws here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so bindings count as gone even if a later step throws.
    this.target = null;

    target.mClassDetailBackIv = null;
    target.mClassDetailIconIv = null;
    target.mClassNameTv = null;
    target.mClassTeacherNameTv = null;
    target.mClassCreateTimeTv = null;
    target.mClassCodeTv = null;
    target.mClassMemberRv = null;
    target.mClassInviteCodeTv = null;
    target.mCopyInviteCodeTv = null;
    target.mClassMemberCountTv = null;
    target.mClassMemberRl = null;
    target.mExitClassRl = null;
    target.studentNameEt = null;
    target.studentNameEditIv = null;
    target.studentNameSaveTv = null;
    target.classNameTitleTv = null;
    target.detailClassNameTv = null;
    target.schoolNameTitleTv = null;
    target.mSchoolNameTv = null;

    // Removing the listeners breaks the view-to-activity references that the anonymous listeners
    // hold.
    classDetailBackView.setOnClickListener(null);
    classDetailBackView = null;
    classDetailIconView.setOnClickListener(null);
    classDetailIconView = null;
    copyInviteCodeView.setOnClickListener(null);
    copyInviteCodeView = null;
    classMemberRlView.setOnClickListener(null);
    classMemberRlView = null;
    exitClassRlView.setOnClickListener(null);
    exitClassRlView = null;
    studentNameEditView.setOnClickListener(null);
    studentNameEditView = null;
    studentNameSaveView.setOnClickListener(null);
    studentNameSaveView = null;
  }
}
