/*
 * Looks up seven views of BannerDetails under a source view, stores them in the activity's fields,
 * and attaches click listeners to tv_title, ib_left and ib_right. unbind reverses this: it clears
 * the fields, removes those listeners and forgets the target, and it may be called only once.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

/**
 * Binds the views of BannerDetails and routes clicks on the title and the two header icons to
 * onViewClicked.
 */
public class BannerDetails_ViewBinding implements Unbinder {
  private BannerDetails target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View tvTitleView;

  private View ibLeftView;

  private View ibRightView;

  @UiThread
  public BannerDetails_ViewBinding(BannerDetails target) {
    // An activity target is searched from its window's decor view, that is, its whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetails_ViewBinding(final BannerDetails target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an error naming the quoted field when the id is
    // absent or has another type, so a layout change surfaces at bind time.
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onViewClicked, which receives the clicked view to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'ibLeft' and method 'onViewClicked'");
    target.ibLeft = Utils.castView(view, R.id.ib_left, "field 'ibLeft'", ImageView.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
    target.ibRight = Utils.castView(view, R.id.ib_right, "field 'ibRight'", ImageView.class);
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetails target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFl = null;
    target.mWebView = null;
    target.tvTitle = null;
    target.ibLeft = null;
    target.ibRight = null;
    target.bannerLayout = null;
    target.stateLayout = null;

    // Each anonymous listener holds the final target, so removing the listeners keeps the activity
    // from staying reachable through these views.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
  }
}
