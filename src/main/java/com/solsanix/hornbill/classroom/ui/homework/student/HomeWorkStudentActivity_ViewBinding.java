/*
 * Binds HomeWorkStudentActivity's five view fields from its layout and sends clicks on the back
 * icon, the message icon and the tip dot to onClickView through debouncing listeners. The
 * constructor looks up each id under the given root and throws if a view is missing or has the
 * wrong type. It keeps the three clickable views so that unbind can detach their listeners. unbind
 * clears the activity's fields and these references, and it may run only once.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;

public class HomeWorkStudentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private HomeWorkStudentActivity target;

  private View view2131689817;

  private View view2131689819;

  private View view2131689820;

  @UiThread
  public HomeWorkStudentActivity_ViewBinding(HomeWorkStudentActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkStudentActivity_ViewBinding(final HomeWorkStudentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.homework_parent_back_iv, "field 'mBackIv' and method 'onClickView'");
    target.mBackIv = Utils.castView(view, R.id.homework_parent_back_iv, "field 'mBackIv'", ImageView.class);
    view2131689817 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not finish twice or open two message screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.homework_parent_tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.homework_parent_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.message_icon_iv, "field 'mMessageIconIv' and method 'onClickView'");
    target.mMessageIconIv = Utils.castView(view, R.id.message_icon_iv, "field 'mMessageIconIv'", ImageView.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tip_dot_tv, "field 'mMessageTipTv' and method 'onClickView'");
    target.mMessageTipTv = Utils.castView(view, R.id.message_tip_dot_tv, "field 'mMessageTipTv'", TextView.class);
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the guard above instead of touching
    // released views.
    this.target = null;

    target.mBackIv = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mMessageIconIv = null;
    target.mMessageTipTv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    view2131689817.setOnClickListener(null);
    view2131689817 = null;
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
  }
}
