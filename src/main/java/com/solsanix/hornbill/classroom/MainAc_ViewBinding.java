/*
 * Binds MainAc's fragment container field to the view with id main_activity_fragment_container and
 * clears it on unbind. By default the view is searched from the window's decor view.
 */
package com.solsanix.hornbill.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainAc_ViewBinding implements Unbinder {
  private MainAc target;

  @UiThread
  public MainAc_ViewBinding(MainAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAc_ViewBinding(MainAc target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not a FrameLayout.
    target.mainActivityFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_activity_fragment_container, "field 'mainActivityFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAc target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainActivityFragmentContainer = null;
  }
}
