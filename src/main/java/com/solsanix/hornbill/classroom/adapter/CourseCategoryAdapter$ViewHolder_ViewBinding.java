/*
 * ButterKnife view binding for CourseCategoryAdapter.ViewHolder: the constructor fills its image
 * and title fields from the row view, and unbind sets them back to null.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class CourseCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCategoryAdapter.ViewHolder target;

  @UiThread
  public CourseCategoryAdapter$ViewHolder_ViewBinding(CourseCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted field name
    // goes into that error message.
    target.homeCategoryImage = Utils.findRequiredViewAsType(source, R.id.home_category_image, "field 'homeCategoryImage'", ImageView.class);
    target.homeCategoryTitle = Utils.findRequiredViewAsType(source, R.id.home_category_title, "field 'homeCategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCategoryImage = null;
    target.homeCategoryTitle = null;
  }
}
