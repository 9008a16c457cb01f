/*
 * Binds the views of TeacherClassMemberActivity to its fields and sends clicks on five of them to
 * target.onViewClicked; unbind undoes both steps. The constructor looks up each view in the source
 * view. Lookups that must succeed throw if the id is missing or the view has the wrong type, and
 * the description string is used in that error message. Each clickable view is also kept in a
 * field of this class, so unbind can detach its listener after the activity's fields are nulled.
 * Bindings can be cleared once only, and a second unbind throws.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

public class TeacherClassMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null marks the bindings as cleared, and unbind checks
   * this to reject a second call.
   */
  private TeacherClassMemberActivity target;

  /**
   * Each of these clickable views is kept only so unbind can remove its listener; the activity's
   * own field for the same view is nulled on its own.
   */
  private View view2131689763;

  private View view2131689765;

  private View view2131689771;

  private View view2131689776;

  private View view2131689770;

  @UiThread
  public TeacherClassMemberActivity_ViewBinding(TeacherClassMemberActivity target) {
    // The lookup uses the window's decor view, so the whole window is searched; the activity's
    // layout must already be in place, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassMemberActivity_ViewBinding(final TeacherClassMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView, so a layout change shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'mLeftBackIv' and method 'onViewClicked'");
    target.mLeftBackIv = Utils.castView(view, R.id.left_back_iv, "field 'mLeftBackIv'", ImageView.class);
    view2131689763 = view;
    // The debouncing listener drops quick repeated taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title view is looked up and cast in one step and has no click handler, so it needs no
    // extra field here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_tv, "field 'mRightTextTv' and method 'onViewClicked'");
    target.mRightTextTv = Utils.castView(view, R.id.right_text_tv, "field 'mRightTextTv'", TextView.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The teacher icon, name editor and admin sign are bound for display and editing only; none of
    // them gets a listener.
    target.mTeacherIconIv = Utils.findRequiredViewAsType(source, R.id.member_teacher_icon_iv, "field 'mTeacherIconIv'", CircleImageView.class);
    target.mTeacherNameEt = Utils.findRequiredViewAsType(source, R.id.member_teacher_name_et, "field 'mTeacherNameEt'", EditText.class);
    target.mAdminSignIv = Utils.findRequiredViewAsType(source, R.id.member_admin_sign_iv, "field 'mAdminSignIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_teacher_edit_iv, "field 'mTeacherEditIv' and method 'onViewClicked'");
    target.mTeacherEditIv = Utils.castView(view, R.id.member_teacher_edit_iv, "field 'mTeacherEditIv'", ImageView.class);
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStudentRv = Utils.findRequiredViewAsType(source, R.id.member_student_rv, "field 'mStudentRv'", RecyclerView.class);
    target.mStudentCountTv = Utils.findRequiredViewAsType(source, R.id.member_student_count_tv, "field 'mStudentCountTv'", TextView.class);
    target.mTitleSelectTv = Utils.findRequiredViewAsType(source, R.id.class_member_title_select_tv, "field 'mTitleSelectTv'", TextView.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.class_member_title_name_tv, "field 'mTitleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_member_remove_tv, "field 'mRemoveTv' and method 'onViewClicked'");
    target.mRemoveTv = Utils.castView(view, R.id.class_member_remove_tv, "field 'mRemoveTv'", TextView.class);
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the other four clickable views, the save view calls the same onViewClicked, so the
    // activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.member_teacher_edit_save_tv, "field 'memberTeacherEditSaveTv' and method 'onViewClicked'");
    target.memberTeacherEditSaveTv = Utils.castView(view, R.id.member_teacher_edit_save_tv, "field 'memberTeacherEditSaveTv'", TextView.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.teacherNameEditContainerFl = Utils.findRequiredViewAsType(source, R.id.teacher_name_edit_container_fl, "field 'teacherNameEditContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassMemberActivity target = this.target;
    // The target is cleared before any field is touched, so if the work below fails part way, a
    // second unbind still throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views that are no longer bound.
    target.mLeftBackIv = null;
    target.titleTv = null;
    target.mRightTextTv = null;
    target.mTeacherIconIv = null;
    target.mTeacherNameEt = null;
    target.mAdminSignIv = null;
    target.mTeacherEditIv = null;
    target.mStudentRv = null;
    target.mStudentCountTv = null;
    target.mTitleSelectTv = null;
    target.mTitleNameTv = null;
    target.mRemoveTv = null;
    target.memberTeacherEditSaveTv = null;
    target.teacherNameEditContainerFl = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // the target; each field is then nulled too.
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
  }
}
