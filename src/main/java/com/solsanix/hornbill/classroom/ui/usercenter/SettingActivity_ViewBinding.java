/*
 * Binds the settings screen of a SettingActivity. Seven views get both a typed field and a click
 * listener that forwards to target.onClickView; the two text views get fields only. Each clickable
 * view is also kept in a private field here so that unbind can detach its listener. unbind first
 * nulls all nine target fields, then clears each listener and its kept reference. Clicks pass
 * through DebouncingOnClickListener, so a tap that arrives right after another handled tap is
 * ignored.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so unbind can remove the listeners set in the constructor. The target holds typed fields,
   * while these hold the raw views.
   */
  private View settingWifiPlayTgView;
  private View settingMessagePushTgView;
  private View settingEvaluationRlView;
  private View settingClearCacheRlView;
  private View settingProtocalRlView;
  private View settingSystemVersionRlView;
  private View settingExitLoginRlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found as a plain View, cast to the field's type,
    // kept, then given a listener.
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.setting_wifi_play_tg, "field 'mSettingWifiPlayTg' and method 'onClickView'");
    // castView throws if the found view is not a ToggleButton.
    target.mSettingWifiPlayTg = Utils.castView(view, R.id.setting_wifi_play_tg, "field 'mSettingWifiPlayTg'", ToggleButton.class);
    settingWifiPlayTgView = view;
    // Each view gets its own listener instance, but all of them forward to the same onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_message_push_tg, "field 'mSettingMessagePushTg' and method 'onClickView'");
    target.mSettingMessagePushTg = Utils.castView(view, R.id.setting_message_push_tg, "field 'mSettingMessagePushTg'", ToggleButton.class);
    settingMessagePushTgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_evaluation_rl, "field 'mSettingEvaluationRl' and method 'onClickView'");
    target.mSettingEvaluationRl = Utils.castView(view, R.id.setting_evaluation_rl, "field 'mSettingEvaluationRl'", RelativeLayout.class);
    settingEvaluationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_rl, "field 'mSettingClearCacheRl' and method 'onClickView'");
    target.mSettingClearCacheRl = Utils.castView(view, R.id.setting_clear_cache_rl, "field 'mSettingClearCacheRl'", RelativeLayout.class);
    settingClearCacheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_protocal_rl, "field 'mSettingProtocalRl' and method 'onClickView'");
    target.mSettingProtocalRl = Utils.castView(view, R.id.setting_protocal_rl, "field 'mSettingProtocalRl'", RelativeLayout.class);
    settingProtocalRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // The version row is clickable too, and shares onClickView with the other rows.
    view = Utils.findRequiredView(source, R.id.setting_system_version_rl, "field 'mSettingSystemVersionRl' and method 'onClickView'");
    target.mSettingSystemVersionRl = Utils.castView(view, R.id.setting_system_version_rl, "field 'mSettingSystemVersionRl'", RelativeLayout.class);
    settingSystemVersionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_login_rl, "field 'mSettingExitLoginRl' and method 'onClickView'");
    target.mSettingExitLoginRl = Utils.castView(view, R.id.setting_exit_login_rl, "field 'mSettingExitLoginRl'", RelativeLayout.class);
    settingExitLoginRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // These two are display-only, so they use a typed lookup and get no listener and no kept
    // reference.
    target.mSettingClearCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_size_tv, "field 'mSettingClearCacheSizeTv'", TextView.class);
    target.mSettingSystemVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_system_version_tv, "field 'mSettingSystemVersionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first; the kept view references still reach the views for the
    // listener cleanup below.
    target.mSettingWifiPlayTg = null;
    target.mSettingMessagePushTg = null;
    target.mSettingEvaluationRl = null;
    target.mSettingClearCacheRl = null;
    target.mSettingProtocalRl = null;
    target.mSettingSystemVersionRl = null;
    target.mSettingExitLoginRl = null;
    target.mSettingClearCacheSizeTv = null;
    target.mSettingSystemVersionTv = null;

    // Removing each listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    settingWifiPlayTgView.setOnClickListener(null);
    settingWifiPlayTgView = null;
    settingMessagePushTgView.setOnClickListener(null);
    settingMessagePushTgView = null;
    settingEvaluationRlView.setOnClickListener(null);
    settingEvaluationRlView = null;
    settingClearCacheRlView.setOnClickListener(null);
    settingClearCacheRlView = null;
    settingProtocalRlView.setOnClickListener(null);
    settingProtocalRlView = null;
    settingSystemVersionRlView.setOnClickListener(null);
    settingSystemVersionRlView = null;
    settingExitLoginRlView.setOnClickListener(null);
    settingExitLoginRlView = null;
  }
}
