/*
 * Binds ModifySchoolActivity's school text field: the constructor looks it up by id in the source
 * view, or in the window's decor view, and assigns it to the activity; unbind clears it.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ModifySchoolActivity_ViewBinding implements Unbinder {
  private ModifySchoolActivity target;

  @UiThread
  public ModifySchoolActivity_ViewBinding(ModifySchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySchoolActivity_ViewBinding(ModifySchoolActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks this id or the view is not an
    // EditText.
    target.modifySchoolEditEt = Utils.findRequiredViewAsType(source, R.id.modify_school_edit_et, "field 'modifySchoolEditEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySchoolActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifySchoolEditEt = null;
  }
}
