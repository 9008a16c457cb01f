/*
 * Binds ModifyGenderActivity's list view: the constructor looks it up by id in the given source
 * view, or in the window's decor view, and stores it in the activity's field; unbind clears that
 * field.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ModifyGenderActivity_ViewBinding implements Unbinder {
  private ModifyGenderActivity target;

  @UiThread
  public ModifyGenderActivity_ViewBinding(ModifyGenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGenderActivity_ViewBinding(ModifyGenderActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.mModifyGenderRv = Utils.findRequiredViewAsType(source, R.id.modify_gender_rv, "field 'mModifyGenderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyGenderActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyGenderRv = null;
  }
}
