/*
 * Connects PlayDownloadClass's random-mode label, download-all label and list to views found by
 * ID, so ButterKnife can bind a plain object. Both labels get a DebouncingOnClickListener that
 * calls the single onViewClicked method with the clicked view, and that method switches on the
 * view's ID. unbind clears the three fields and both listeners, and it works only once.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class PlayDownloadClass_ViewBinding implements Unbinder {
  private PlayDownloadClass target;

  /**
   * Keep the two clickable labels so unbind can detach their listeners.
   */
  private View view2131689944;
  private View view2131689945;

  @UiThread
  public PlayDownloadClass_ViewBinding(final PlayDownloadClass target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.play_down_random_tv, "field 'playDownRandomTv' and method 'onViewClicked'");
    target.playDownRandomTv = Utils.castView(view, R.id.play_down_random_tv, "field 'playDownRandomTv'", TextView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same local variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.play_down_all_tv, "field 'playDownAllTv' and method 'onViewClicked'");
    target.playDownAllTv = Utils.castView(view, R.id.play_down_all_tv, "field 'playDownAllTv'", TextView.class);
    view2131689945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.playDownRv = Utils.findRequiredViewAsType(source, R.id.play_down_rv, "field 'playDownRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDownloadClass target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playDownRandomTv = null;
    target.playDownAllTv = null;
    target.playDownRv = null;

    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689945.setOnClickListener(null);
    view2131689945 = null;
  }
}
