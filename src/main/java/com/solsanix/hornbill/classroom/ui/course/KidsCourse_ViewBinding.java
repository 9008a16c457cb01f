/*
 * Finds recycler_view, refreshLayout and state_layout under a source view and stores them in
 * KidsCourse's fields; unbind nulls them and may run only once. No listeners are attached.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

/**
 * Binds the three required views of KidsCourse.
 */
public class KidsCourse_ViewBinding implements Unbinder {
  private KidsCourse target;

  @UiThread
  public KidsCourse_ViewBinding(KidsCourse target) {
    // An activity target is searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KidsCourse_ViewBinding(KidsCourse target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidsCourse target = this.target;
    // target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
