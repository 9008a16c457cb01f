/*
 * Connects HomeWorkTeacherActivity's four @BindView fields and its onClickView handler to views
 * found under a root view. The back icon and the message-release row each get a debouncing
 * listener that forwards to onClickView and are kept for unbind. The tab layout and view pager are
 * only looked up and cast. unbind nulls every field and detaches both listeners, and throws on a
 * second call.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;

public class HomeWorkTeacherActivity_ViewBinding implements Unbinder {
  private HomeWorkTeacherActivity target;

  private View view2131689822;

  private View view2131689824;

  @UiThread
  public HomeWorkTeacherActivity_ViewBinding(HomeWorkTeacherActivity target) {
    // The decor view serves as the root, so every required view must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkTeacherActivity_ViewBinding(final HomeWorkTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing view here throws with this description, which names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.homework_teacher_back_iv, "field 'mBackIv' and method 'onClickView'");
    target.mBackIv = Utils.castView(view, R.id.homework_teacher_back_iv, "field 'mBackIv'", ImageView.class);
    view2131689822 = view;
    // The debounce drops a tap that follows another too closely, so one fast double tap on back
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The tab layout and view pager take no clicks, so they are only found and cast, and no view
    // reference is kept for them.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.homework_teacher_tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.homework_teacher_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.class_message_release_ll, "field 'mMessageReleaseLl' and method 'onClickView'");
    target.mMessageReleaseLl = Utils.castView(view, R.id.class_message_release_ll, "field 'mMessageReleaseLl'", LinearLayout.class);
    view2131689824 = view;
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
    HomeWorkTeacherActivity target = this.target;
    // target is set to null on the first unbind, so this check makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mMessageReleaseLl = null;

    // Removing the listener breaks the link from the view back to the activity through
    // onClickView.
    view2131689822.setOnClickListener(null);
    view2131689822 = null;
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
  }
}
