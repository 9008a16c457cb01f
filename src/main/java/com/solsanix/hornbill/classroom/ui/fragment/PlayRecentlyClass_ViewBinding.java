/*
 * ButterKnife binding for PlayRecentlyClass: it fills the two view fields from the given root view
 * and clears them again on unbind.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class PlayRecentlyClass_ViewBinding implements Unbinder {
  private PlayRecentlyClass target;

  @UiThread
  public PlayRecentlyClass_ViewBinding(PlayRecentlyClass target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the root has no view with this ID, or if the view is not of
    // the given type.
    target.playRecentlyRandomTv = Utils.findRequiredViewAsType(source, R.id.play_recently_random_tv, "field 'playRecentlyRandomTv'", TextView.class);
    target.playRecentlyRv = Utils.findRequiredViewAsType(source, R.id.play_recently_rv, "field 'playRecentlyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRecentlyClass target = this.target;
    // A second unbind call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playRecentlyRandomTv = null;
    target.playRecentlyRv = null;
  }
}
