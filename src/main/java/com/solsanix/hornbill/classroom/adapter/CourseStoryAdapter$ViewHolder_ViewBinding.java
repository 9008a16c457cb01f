/*
 * ButterKnife view binding for CourseStoryAdapter.ViewHolder: the constructor fills its story
 * image and title fields from the row view, and unbind sets them back to null.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class CourseStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseStoryAdapter.ViewHolder target;

  @UiThread
  public CourseStoryAdapter$ViewHolder_ViewBinding(CourseStoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted field name
    // goes into that error message.
    target.courseStoryImage = Utils.findRequiredViewAsType(source, R.id.course_story_image, "field 'courseStoryImage'", ImageView.class);
    target.homeCategoryTitle = Utils.findRequiredViewAsType(source, R.id.home_category_title, "field 'homeCategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStoryAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseStoryImage = null;
    target.homeCategoryTitle = null;
  }
}
