/*
 * Binds ModifySignNameActivity's signature field and counter label: the constructor looks both up
 * by id in the source view, or in the window's decor view, and assigns them to the activity;
 * unbind nulls both.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ModifySignNameActivity_ViewBinding implements Unbinder {
  private ModifySignNameActivity target;

  @UiThread
  public ModifySignNameActivity_ViewBinding(ModifySignNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySignNameActivity_ViewBinding(ModifySignNameActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that id or the view has
    // another type.
    target.mSignNameInputEt = Utils.findRequiredViewAsType(source, R.id.sign_name_input_et, "field 'mSignNameInputEt'", EditText.class);
    target.mSignNameLengthTv = Utils.findRequiredViewAsType(source, R.id.sign_name_length_tv, "field 'mSignNameLengthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySignNameActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignNameInputEt = null;
    target.mSignNameLengthTv = null;
  }
}
