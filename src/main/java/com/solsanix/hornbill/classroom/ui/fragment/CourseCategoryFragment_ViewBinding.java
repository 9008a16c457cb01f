/*
 * Writes the state layout, list, category scroll view and refresh layout of a
 * CourseCategoryFragment into its fields from the given root view, and clears them in unbind.
 * Nothing here listens for clicks.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

/**
 * Binds the four views of CourseCategoryFragment.
 */
public class CourseCategoryFragment_ViewBinding implements Unbinder {
  private CourseCategoryFragment target;

  /**
   * Fragment form: source is the root view the caller passes. Each of the four lookups throws if
   * its id is missing or the view is of another type.
   */
  @UiThread
  public CourseCategoryFragment_ViewBinding(CourseCategoryFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.categoryScroll = Utils.findRequiredViewAsType(source, R.id.category_scroll, "field 'categoryScroll'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryFragment target = this.target;
    // Allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.recyclerView = null;
    target.categoryScroll = null;
    target.refreshLayout = null;
  }
}
