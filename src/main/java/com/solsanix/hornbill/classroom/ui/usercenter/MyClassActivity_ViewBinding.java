/*
 * Finds five views of a MyClassActivity and stores them in its fields: two recycler lists, a
 * refresh layout, a linear layout and a state layout. unbind nulls the same five. Fields are set
 * in the order they are looked up. If one id is missing, the thrown exception leaves the earlier
 * fields set and the later ones unset.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pribevia.statelayout.StateLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    target.mCreateClassRv = Utils.findRequiredViewAsType(source, R.id.my_create_class_rv, "field 'mCreateClassRv'", RecyclerView.class);
    target.mJoinClassRv = Utils.findRequiredViewAsType(source, R.id.my_join_class_rv, "field 'mJoinClassRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.myClass = Utils.findRequiredViewAsType(source, R.id.my_class, "field 'myClass'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassActivity target = this.target;
    // target is copied to a local and cleared before the fields are nulled. A second call
    // therefore fails fast instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateClassRv = null;
    target.mJoinClassRv = null;
    target.refreshLayout = null;
    target.myClass = null;
    target.stateLayout = null;
  }
}
