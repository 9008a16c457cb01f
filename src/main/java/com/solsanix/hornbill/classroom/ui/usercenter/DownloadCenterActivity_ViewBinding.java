/*
 * Binds DownloadCenterActivity's views in ButterKnife's usual pattern. It looks up the back icon,
 * tab layout and pager under a root view and stores them in the activity's fields. The back icon
 * is wired to onClickView through a debouncing click listener. unbind clears the fields and that
 * listener, and it may run only once.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.NoScrollViewPager;

public class DownloadCenterActivity_ViewBinding implements Unbinder {
  private DownloadCenterActivity target;

  /**
   * Kept so that unbind can take the click listener off the same view.
   */
  private View leftBackIvView;

  @UiThread
  public DownloadCenterActivity_ViewBinding(DownloadCenterActivity target) {
    // With no root given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCenterActivity_ViewBinding(final DownloadCenterActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, the description string goes into the error message that is thrown.
    view = Utils.findRequiredView(source, R.id.download_left_back_iv, "field 'mLeftBackIv' and method 'onClickView'");
    target.mLeftBackIv = Utils.castView(view, R.id.download_left_back_iv, "field 'mLeftBackIv'", ImageView.class);
    leftBackIvView = view;
    // DebouncingOnClickListener passes taps to doClick, which forwards them to the activity's
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.download_tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.download_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCenterActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBackIv = null;
    target.mTablayout = null;
    target.mViewPager = null;

    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
  }
}
