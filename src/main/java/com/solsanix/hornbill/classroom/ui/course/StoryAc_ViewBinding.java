/*
 * Connects the views of a StoryAc screen to its fields. The constructor looks up all four views
 * from a root view, which defaults to the window's decor view, and unbind sets the fields back to
 * null. No click listeners are installed, so unbind has nothing to detach.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class StoryAc_ViewBinding implements Unbinder {
  private StoryAc target;

  @UiThread
  public StoryAc_ViewBinding(StoryAc target) {
    // The decor view is the search root, so the layout must be attached before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryAc_ViewBinding(StoryAc target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.storyRecyclerView = Utils.findRequiredViewAsType(source, R.id.story_recycler_view, "field 'storyRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.storyNumTv = Utils.findRequiredViewAsType(source, R.id.story_num_tv, "field 'storyNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryAc target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyRecyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.storyNumTv = null;
  }
}
