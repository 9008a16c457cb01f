/*
 * Wires ModifyNameActivity's views: the constructor finds the nickname field and the delete icon
 * by id in the source view, or in the window's decor view, assigns them to the activity's fields
 * and routes the icon's clicks to onClickView. unbind reverses this: it throws if already called,
 * then clears the fields and removes the click listener.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View modifyNameDeleteIvView;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    target.mModifyNameEditEt = Utils.findRequiredViewAsType(source, R.id.modify_name_edit_et, "field 'mModifyNameEditEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.modify_name_delete_iv, "field 'mModifyNameDeleteIv' and method 'onClickView'");
    target.mModifyNameDeleteIv = Utils.castView(view, R.id.modify_name_delete_iv, "field 'mModifyNameDeleteIv'", ImageView.class);
    modifyNameDeleteIvView = view;
    // The debouncing listener passes each accepted click on to onClickView with the clicked view,
    // which the activity switches on by id.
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
    ModifyNameActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyNameEditEt = null;
    target.mModifyNameDeleteIv = null;

    modifyNameDeleteIvView.setOnClickListener(null);
    modifyNameDeleteIvView = null;
  }
}
