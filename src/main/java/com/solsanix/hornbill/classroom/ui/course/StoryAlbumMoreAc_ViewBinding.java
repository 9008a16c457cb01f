/*
 * Stores the refresh layout, the album list and the state layout of a StoryAlbumMoreAc into its
 * fields, and nulls them in unbind. There are no click bindings.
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
 * Binds the three required views of StoryAlbumMoreAc.
 */
public class StoryAlbumMoreAc_ViewBinding implements Unbinder {
  private StoryAlbumMoreAc target;

  /**
   * Searches from the activity's decor view.
   */
  @UiThread
  public StoryAlbumMoreAc_ViewBinding(StoryAlbumMoreAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryAlbumMoreAc_ViewBinding(StoryAlbumMoreAc target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The field storyAlbumRv is filled from story_album_more_rv, not from the story_album_rv id
    // that StoryAlbumAc uses.
    target.storyAlbumRv = Utils.findRequiredViewAsType(source, R.id.story_album_more_rv, "field 'storyAlbumRv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryAlbumMoreAc target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.storyAlbumRv = null;
    target.stateLayout = null;
  }
}
