/*
 * Looks up user_photo_iv as an ImageView and assigns it to UserPhotoShow.userPhotoIv; the
 * one-argument constructor searches the activity's decor view.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class UserPhotoShow_ViewBinding implements Unbinder {
  private UserPhotoShow target;

  @UiThread
  public UserPhotoShow_ViewBinding(UserPhotoShow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoShow_ViewBinding(UserPhotoShow target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.userPhotoIv = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'userPhotoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoShow target = this.target;
    // unbind works once; after target is cleared, a repeat call throws instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoIv = null;
  }
}
