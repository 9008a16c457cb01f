/*
 * Wires LoginActivity's views for one binding. The constructor looks up nine views by id under a
 * root view and stores them in the activity's fields. Taps on the send-code text, the confirm text
 * and the top back icon go to the activity's onClickView. Those three clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every field it set and works once;
 * a second call throws.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View sendCodeView;
  private View confirmView;
  private View topBackView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped and cast separately because each one is both stored in a
    // field and given a listener. A missing id makes the lookup throw with the quoted description,
    // which names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.login_send_code_tv, "field 'mLoginSendCodeTv' and method 'onClickView'");
    target.mLoginSendCodeTv = Utils.castView(view, R.id.login_send_code_tv, "field 'mLoginSendCodeTv'", TextView.class);
    sendCodeView = view;
    // All three listeners call the same onClickView with the tapped view, so the activity tells
    // them apart by id. The debouncing base class ignores a tap that follows too quickly after one
    // it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Non-clickable views are found and type-checked in one call, so a view of the wrong class
    // fails here rather than on first use.
    target.mLoginInputContainerLl = Utils.findRequiredViewAsType(source, R.id.login_input_container_ll, "field 'mLoginInputContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_confirm_tv, "field 'mLoginConfirmTv' and method 'onClickView'");
    target.mLoginConfirmTv = Utils.castView(view, R.id.login_confirm_tv, "field 'mLoginConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLoginInputPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_input_phone_et, "field 'mLoginInputPhoneEt'", EditText.class);
    target.mLoginInputCodeEt = Utils.findRequiredViewAsType(source, R.id.login_input_code_et, "field 'mLoginInputCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_top_back_iv, "field 'mLoginTopBackIv' and method 'onClickView'");
    target.mLoginTopBackIv = Utils.castView(view, R.id.login_top_back_iv, "field 'mLoginTopBackIv'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLoginTudoIconIv = Utils.findRequiredViewAsType(source, R.id.login_tudo_icon_iv, "field 'mLoginTudoIconIv'", ImageView.class);
    target.mLoginTudoHandsIv = Utils.findRequiredViewAsType(source, R.id.login_tudo_hands_iv, "field 'mLoginTudoHandsIv'", ImageView.class);
    target.mLoginTipsInfoTv = Utils.findRequiredViewAsType(source, R.id.login_tips_info_tv, "field 'mLoginTipsInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, so a repeated
    // unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginSendCodeTv = null;
    target.mLoginInputContainerLl = null;
    target.mLoginConfirmTv = null;
    target.mLoginInputPhoneEt = null;
    target.mLoginInputCodeEt = null;
    target.mLoginTopBackIv = null;
    target.mLoginTudoIconIv = null;
    target.mLoginTudoHandsIv = null;
    target.mLoginTipsInfoTv = null;

    // Listeners are removed through the kept views, not through the activity fields just nulled,
    // so the views stop calling into the released activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
