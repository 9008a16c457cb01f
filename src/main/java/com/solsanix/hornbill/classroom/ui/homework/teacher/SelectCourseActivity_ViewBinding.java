/*
 * Binds the course selection screen's three list views into fields of the given activity, and
 * clears those fields again on unbind.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is absent or the view found is not a
   * RecyclerView.
   */
  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target, View source) {
    this.target = target;

    target.mCourseCategoryRv = Utils.findRequiredViewAsType(source, R.id.course_category_rv, "field 'mCourseCategoryRv'", RecyclerView.class);
    target.mAgeCategoryRv = Utils.findRequiredViewAsType(source, R.id.age_category_rv, "field 'mAgeCategoryRv'", RecyclerView.class);
    target.mCourseDocumentRv = Utils.findRequiredViewAsType(source, R.id.course_document_rv, "field 'mCourseDocumentRv'", RecyclerView.class);
  }

  /**
   * A second call throws, since target is nulled first. Afterwards the three list fields on the
   * activity are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseCategoryRv = null;
    target.mAgeCategoryRv = null;
    target.mCourseDocumentRv = null;
  }
}
