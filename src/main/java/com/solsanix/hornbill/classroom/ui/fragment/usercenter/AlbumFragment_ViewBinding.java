/*
 * Stores an AlbumFragment's list, state layout and refresh layout into its fields, and nulls them
 * again in unbind; no listeners are set. Each lookup throws if an id is missing or a view has the
 * wrong type.
 */
package com.solsanix.hornbill.classroom.ui.fragment.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

/**
 * Binds the album list, the state layout and the refresh layout of AlbumFragment.
 */
public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  @UiThread
  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    target.storyAlbumRv = Utils.findRequiredViewAsType(source, R.id.story_album_rv, "field 'storyAlbumRv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping these views alive.
    target.storyAlbumRv = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
