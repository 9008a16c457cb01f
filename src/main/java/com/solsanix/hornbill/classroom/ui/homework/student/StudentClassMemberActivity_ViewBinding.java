/*
 * Connects StudentClassMemberActivity's annotated fields and click handler to its views. The
 * constructor looks up each id in a source view, casts the view to the field's type and assigns
 * it. It also hooks click listeners on the back and teacher icons that forward to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the listeners, and it can succeed only
 * once per binding.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

public class StudentClassMemberActivity_ViewBinding implements Unbinder {
  private StudentClassMemberActivity target;

  private View leftBackIvView;
  private View teacherIconIvView;

  @UiThread
  public StudentClassMemberActivity_ViewBinding(StudentClassMemberActivity target) {
    // With no explicit source, lookups run against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentClassMemberActivity_ViewBinding(final StudentClassMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound id; the
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'mLeftBackIv' and method 'onViewClicked'");
    target.mLeftBackIv = Utils.castView(view, R.id.left_back_iv, "field 'mLeftBackIv'", ImageView.class);
    // The view is kept so that unbind can later detach its listener.
    leftBackIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a quick double tap
    // on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_teacher_icon_iv, "field 'mTeacherIconIv' and method 'onViewClicked'");
    target.mTeacherIconIv = Utils.castView(view, R.id.member_teacher_icon_iv, "field 'mTeacherIconIv'", CircleImageView.class);
    teacherIconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.member_teacher_name_tv, "field 'mTeacherNameTv'", TextView.class);
    target.mAdminSignIv = Utils.findRequiredViewAsType(source, R.id.member_admin_sign_iv, "field 'mAdminSignIv'", ImageView.class);
    target.mStudentCountTv = Utils.findRequiredViewAsType(source, R.id.member_student_count_tv, "field 'mStudentCountTv'", TextView.class);
    target.mStudentRv = Utils.findRequiredViewAsType(source, R.id.member_student_rv, "field 'mStudentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentClassMemberActivity target = this.target;
    // Because target is cleared first, a second unbind call fails fast with IllegalStateException
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBackIv = null;
    target.mTeacherIconIv = null;
    target.mTeacherNameTv = null;
    target.mAdminSignIv = null;
    target.mStudentCountTv = null;
    target.mStudentRv = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
    teacherIconIvView.setOnClickListener(null);
    teacherIconIvView = null;
  }
}
