/*
 * Binds the four views TuDouFamilyDetails reads to its fields by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * the content view is set.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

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

public class TuDouFamilyDetails_ViewBinding implements Unbinder {
  private TuDouFamilyDetails target;

  @UiThread
  public TuDouFamilyDetails_ViewBinding(TuDouFamilyDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuDouFamilyDetails_ViewBinding(TuDouFamilyDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuDouFamilyDetails target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.mWebView = null;
    target.stateLayout = null;
    target.contentFl = null;
  }
}
