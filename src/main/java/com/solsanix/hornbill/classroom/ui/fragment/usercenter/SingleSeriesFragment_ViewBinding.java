/*
 * Stores the swipe-menu list, state layout and refresh layout of a SingleSeriesFragment into its
 * fields, and nulls them again in unbind; no click handling is set up. The list lookup throws
 * unless the view with that id is a SwipeMenuRecyclerView, so the layout must use that type.
 */
package com.solsanix.hornbill.classroom.ui.fragment.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the swipe list, the state layout and the refresh layout of SingleSeriesFragment.
 */
public class SingleSeriesFragment_ViewBinding implements Unbinder {
  private SingleSeriesFragment target;

  @UiThread
  public SingleSeriesFragment_ViewBinding(SingleSeriesFragment target, View source) {
    this.target = target;

    target.singleSwipeRv = Utils.findRequiredViewAsType(source, R.id.single_swipe_rv, "field 'singleSwipeRv'", SwipeMenuRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSeriesFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping these views alive.
    target.singleSwipeRv = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
