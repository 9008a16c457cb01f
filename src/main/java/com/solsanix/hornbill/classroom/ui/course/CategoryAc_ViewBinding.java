/*
 * Links the tab strip and pager fields of CategoryAc to their views, and clears them again. The
 * one-argument constructor searches the activity's decor view, the two-argument one fills both
 * fields from the given root, and unbind nulls them once, throwing if called a second time.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;

public class CategoryAc_ViewBinding implements Unbinder {
  private CategoryAc target;

  @UiThread
  public CategoryAc_ViewBinding(CategoryAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAc_ViewBinding(CategoryAc target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view is of another
    // type.
    target.categoryTabStl = Utils.findRequiredViewAsType(source, R.id.category_tab_stl, "field 'categoryTabStl'", SlidingTabLayout.class);
    target.categoryListVp = Utils.findRequiredViewAsType(source, R.id.category_list_vp, "field 'categoryListVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTabStl = null;
    target.categoryListVp = null;
  }
}
