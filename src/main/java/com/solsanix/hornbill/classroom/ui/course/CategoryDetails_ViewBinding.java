/*
 * Links the banner, WebView, state layout and content frame fields of CategoryDetails to their
 * views, and clears them on unbind. Lookups start from the decor view unless a root view is given,
 * and each field must be found with the expected type.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

public class CategoryDetails_ViewBinding implements Unbinder {
  private CategoryDetails target;

  @UiThread
  public CategoryDetails_ViewBinding(CategoryDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetails_ViewBinding(CategoryDetails target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or the view is of
    // another type, so the layout must contain all four views.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetails target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running again;
    // afterwards the activity holds none of the four views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.mWebView = null;
    target.stateLayout = null;
    target.contentFl = null;
  }
}
