/*
 * Connects CourseStorySort's three annotated views and its click handler to a view tree, and later
 * undoes that. The constructor finds each required view by ID, casts it to the field's type and
 * assigns it. The total label also gets a DebouncingOnClickListener that calls onViewClicked.
 * unbind clears the fields and the listener, and it can run only once.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class CourseStorySort_ViewBinding implements Unbinder {
  private CourseStorySort target;

  /**
   * Keeps the clickable label so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131689705;

  @UiThread
  public CourseStorySort_ViewBinding(final CourseStorySort target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.story_total_tv, "field 'storyTotalTv' and method 'onViewClicked'");
    target.storyTotalTv = Utils.castView(view, R.id.story_total_tv, "field 'storyTotalTv'", TextView.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.storyRecordTv = Utils.findRequiredViewAsType(source, R.id.story_record_tv, "field 'storyRecordTv'", TextView.class);
    target.storySingleRv = Utils.findRequiredViewAsType(source, R.id.story_single_rv, "field 'storySingleRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStorySort target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyTotalTv = null;
    target.storyRecordTv = null;
    target.storySingleRv = null;

    view2131689705.setOnClickListener(null);
    view2131689705 = null;
  }
}
