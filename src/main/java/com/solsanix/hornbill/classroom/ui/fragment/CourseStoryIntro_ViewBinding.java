/*
 * Fills CourseStoryIntro's four view fields from the inflated root by id and type, and unbind sets
 * them to null again.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.JustifiedWebView;

public class CourseStoryIntro_ViewBinding implements Unbinder {
  private CourseStoryIntro target;

  @UiThread
  public CourseStoryIntro_ViewBinding(CourseStoryIntro target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the expected type; the quoted
    // text names the field in the error.
    target.storyDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.story_details_title_tv, "field 'storyDetailsTitleTv'", TextView.class);
    target.storyDetailsWv = Utils.findRequiredViewAsType(source, R.id.story_details_wv, "field 'storyDetailsWv'", JustifiedWebView.class);
    target.storyDetailsInfo = Utils.findRequiredViewAsType(source, R.id.story_details_info, "field 'storyDetailsInfo'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStoryIntro target = this.target;
    // A second unbind throws, because the target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment drop its views after onDestroyView.
    target.storyDetailsTitleTv = null;
    target.storyDetailsWv = null;
    target.storyDetailsInfo = null;
    target.stateLayout = null;
  }
}
