/*
 * Wires a DownloadAlbumSingleActivity's swipe-menu list and refresh layout into its fields, and
 * releases them on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument form searches any given root. unbind clears target first, so a repeated call throws
 * instead of nulling the fields twice.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the swipe list and the refresh layout of DownloadAlbumSingleActivity.
 */
public class DownloadAlbumSingleActivity_ViewBinding implements Unbinder {
  private DownloadAlbumSingleActivity target;

  @UiThread
  public DownloadAlbumSingleActivity_ViewBinding(DownloadAlbumSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadAlbumSingleActivity_ViewBinding(DownloadAlbumSingleActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or if the view is not of the given class.
    target.singleSwipeRv = Utils.findRequiredViewAsType(source, R.id.single_swipe_rv, "field 'singleSwipeRv'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAlbumSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleSwipeRv = null;
    target.refreshLayout = null;
  }
}
