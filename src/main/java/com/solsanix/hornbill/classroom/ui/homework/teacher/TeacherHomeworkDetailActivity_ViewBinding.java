/*
 * Binds the views of TeacherHomeworkDetailActivity to its fields and sends clicks on the delete
 * view to target.onViewClicked; unbind clears these again. Six views are looked up and cast in one
 * step. The delete view is kept here so its listener can be removed later. A missing id or a wrong
 * view type throws at bind time, and unbind throws if it is called twice.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class TeacherHomeworkDetailActivity_ViewBinding implements Unbinder {
  private TeacherHomeworkDetailActivity target;

  /**
   * The only clickable view; it is kept so unbind can detach its listener.
   */
  private View view2131689918;

  @UiThread
  public TeacherHomeworkDetailActivity_ViewBinding(TeacherHomeworkDetailActivity target) {
    // The lookup uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherHomeworkDetailActivity_ViewBinding(final TeacherHomeworkDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mClassRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'mClassRv'", RecyclerView.class);
    target.mHomeworkTimeTv = Utils.findRequiredViewAsType(source, R.id.homework_time_tv, "field 'mHomeworkTimeTv'", TextView.class);
    target.mHomeworkDescriptionTv = Utils.findRequiredViewAsType(source, R.id.homework_description_tv, "field 'mHomeworkDescriptionTv'", TextView.class);
    target.mDocumentRv = Utils.findRequiredViewAsType(source, R.id.document_rv, "field 'mDocumentRv'", RecyclerView.class);
    target.mAfterCourseStoryRv = Utils.findRequiredViewAsType(source, R.id.after_course_story_rv, "field 'mAfterCourseStoryRv'", RecyclerView.class);
    target.mTrainingHomeworkRv = Utils.findRequiredViewAsType(source, R.id.training_homework_rv, "field 'mTrainingHomeworkRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_homework_tv, "field 'mDeleteHomeworkTv' and method 'onViewClicked'");
    target.mDeleteHomeworkTv = Utils.castView(view, R.id.delete_homework_tv, "field 'mDeleteHomeworkTv'", TextView.class);
    view2131689918 = view;
    // A debounced listener drops quick repeat taps, so a double tap does not send two delete
    // requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomeworkDetailActivity target = this.target;
    // Clearing the target first marks the bindings as used, so any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassRv = null;
    target.mHomeworkTimeTv = null;
    target.mHomeworkDescriptionTv = null;
    target.mDocumentRv = null;
    target.mAfterCourseStoryRv = null;
    target.mTrainingHomeworkRv = null;
    target.mDeleteHomeworkTv = null;

    // Removing the listener drops the view's reference to the captured activity.
    view2131689918.setOnClickListener(null);
    view2131689918 = null;
  }
}
