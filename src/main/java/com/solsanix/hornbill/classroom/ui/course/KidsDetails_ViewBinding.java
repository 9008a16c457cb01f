/*
 * Connects the views of a KidsDetails screen to its fields and sends taps on kids_details_ll to
 * onViewClicked. The constructor looks up every view from a root view, which defaults to the
 * window's decor view. unbind clears the fields and the click listener, and it may be called only
 * once.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

public class KidsDetails_ViewBinding implements Unbinder {
  private KidsDetails target;

  /**
   * Kept so that unbind can detach the click listener it installed, because the target field is
   * nulled separately.
   */
  private View kidsDetailsLlView;

  @UiThread
  public KidsDetails_ViewBinding(KidsDetails target) {
    // The decor view is used as the search root, so the activity's layout must already be attached
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KidsDetails_ViewBinding(final KidsDetails target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails right here with an exception naming the field.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // The view is looked up once and used for both the field and the click listener, so the two
    // always point at the same view.
    view = Utils.findRequiredView(source, R.id.kids_details_ll, "field 'kidsDetailsLl' and method 'onViewClicked'");
    target.kidsDetailsLl = Utils.castView(view, R.id.kids_details_ll, "field 'kidsDetailsLl'", RelativeLayout.class);
    kidsDetailsLlView = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kidsTitleTv = Utils.findRequiredViewAsType(source, R.id.kids_title_tv, "field 'kidsTitleTv'", TextView.class);
    target.kidsQuoteTv = Utils.findRequiredViewAsType(source, R.id.kids_quote_tv, "field 'kidsQuoteTv'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidsDetails target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.mWebView = null;
    target.kidsDetailsLl = null;
    target.kidsTitleTv = null;
    target.kidsQuoteTv = null;
    target.stateLayout = null;
    target.contentLl = null;

    // Removing the listener drops the reference from the view back to the activity.
    kidsDetailsLlView.setOnClickListener(null);
    kidsDetailsLlView = null;
  }
}
