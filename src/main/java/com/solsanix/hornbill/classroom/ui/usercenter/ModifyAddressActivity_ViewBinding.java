/*
 * Binds ModifyAddressActivity's four views by id and sends taps on the position icon to
 * onViewClicked. The icon is kept so unbind can remove its listener. unbind nulls the bound fields
 * and throws if called again once the bindings are cleared.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
  private ModifyAddressActivity target;

  private View addressPosView;

  @UiThread
  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mModifyAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.modify_address_title_tv, "field 'mModifyAddressTitleTv'", TextView.class);
    target.mModifyAddressRv = Utils.findRequiredViewAsType(source, R.id.modify_address_rv, "field 'mModifyAddressRv'", RecyclerView.class);
    target.mModifyAddressTv = Utils.findRequiredViewAsType(source, R.id.modify_address_tv, "field 'mModifyAddressTv'", TextView.class);
    // The icon is fetched untyped, kept for unbind, then cast to ImageView, since it carries both
    // a field and a click handler.
    view = Utils.findRequiredView(source, R.id.address_pos_iv, "field 'addressPosIv' and method 'onViewClicked'");
    target.addressPosIv = Utils.castView(view, R.id.address_pos_iv, "field 'addressPosIv'", ImageView.class);
    addressPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAddressActivity target = this.target;
    // A null target marks this binding as already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyAddressTitleTv = null;
    target.mModifyAddressRv = null;
    target.mModifyAddressTv = null;
    target.addressPosIv = null;

    // The listener is removed through the kept view because the activity field was just nulled.
    addressPosView.setOnClickListener(null);
    addressPosView = null;
  }
}
