/*
 * Looks up fourteen views of a CourseFragment layout by id and stores each one in the fragment's
 * field of the same name. It also sends taps on three header rows to the fragment's onViewClicked.
 * The constructor runs on the UI thread with the fragment's inflated root as source. Utils throws
 * at once if an id is missing or a view has another type, so the layout and the fields must change
 * together. unbind undoes the work: it nulls every field, detaches the three listeners and drops
 * the target, so a second call fails.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.ExtraGridView;
import com.youth.banner.Banner;

/**
 * Binds the views of CourseFragment and routes clicks on the three section headers to
 * onViewClicked.
 */
public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads null here as a sign that the
   * bindings are already cleared.
   */
  private CourseFragment target;

  /**
   * Kept apart from target.courseWeLl because unbind nulls that field before it removes the
   * listener, so this copy is the only way left to reach the view.
   */
  private View courseWeLlView;

  private View courseKidsLlView;

  private View courseStoryLlView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    // Reused for each clickable row. The view is found once as a plain View and then cast into the
    // field, so the field and the listener refer to the same object.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.homeCategoryGv = Utils.findRequiredViewAsType(source, R.id.home_category_gv, "field 'homeCategoryGv'", ExtraGridView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.course_we_ll, "field 'courseWeLl' and method 'onViewClicked'");
    target.courseWeLl = Utils.castView(view, R.id.course_we_ll, "field 'courseWeLl'", LinearLayout.class);
    courseWeLlView = view;
    // DebouncingOnClickListener suppresses a tap that arrives before the main thread has finished
    // with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three header rows call the same method, and the fragment tells them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    target.courseColumnRv = Utils.findRequiredViewAsType(source, R.id.course_column_rv, "field 'courseColumnRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_kids_ll, "field 'courseKidsLl' and method 'onViewClicked'");
    target.courseKidsLl = Utils.castView(view, R.id.course_kids_ll, "field 'courseKidsLl'", LinearLayout.class);
    courseKidsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseKidsRv = Utils.findRequiredViewAsType(source, R.id.course_kids_rv, "field 'courseKidsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_story_ll, "field 'courseStoryLl' and method 'onViewClicked'");
    target.courseStoryLl = Utils.castView(view, R.id.course_story_ll, "field 'courseStoryLl'", LinearLayout.class);
    courseStoryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseStoryGv = Utils.findRequiredViewAsType(source, R.id.course_story_gv, "field 'courseStoryGv'", ExtraGridView.class);
    target.homeSc = Utils.findRequiredViewAsType(source, R.id.home_sc, "field 'homeSc'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.courseStoryAlbumGv = Utils.findRequiredViewAsType(source, R.id.course_story_album_gv, "field 'courseStoryAlbumGv'", ExtraGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A repeated unbind fails here instead of clearing references a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above also trips if a later call comes
    // in.
    this.target = null;

    target.banner = null;
    target.bannerImg = null;
    target.homeCategoryGv = null;
    target.contentView = null;
    target.stateLayout = null;
    target.courseWeLl = null;
    target.courseColumnRv = null;
    target.courseKidsLl = null;
    target.courseKidsRv = null;
    target.courseStoryLl = null;
    target.courseStoryGv = null;
    target.homeSc = null;
    target.refreshLayout = null;
    target.courseStoryAlbumGv = null;

    // Removing the listener drops the anonymous class that captures the fragment, so the view no
    // longer keeps the fragment reachable.
    courseWeLlView.setOnClickListener(null);
    courseWeLlView = null;
    courseKidsLlView.setOnClickListener(null);
    courseKidsLlView = null;
    courseStoryLlView.setOnClickListener(null);
    courseStoryLlView = null;
  }
}
