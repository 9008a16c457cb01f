/*
 * Looks up fourteen views of the account tab under the fragment's root view and writes them into
 * AccountFragment's fields. Thirteen of them also get a debounced click listener that forwards to
 * the same onViewClicked. Each clickable view is found once, cast into its typed field, and also
 * kept in a field the binding owns. unbind clears the target's fields first, then uses those
 * binding-owned references to remove every listener, so taps no longer reach the fragment.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

/**
 * Binds the fourteen views of the account tab; the thirteen @OnClick views all go to
 * onViewClicked, which tells them apart by view id.
 */
public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * The first unbind nulls this, which makes any later unbind throw.
   */
  private AccountFragment target;

  /**
   * One reference per clickable view. The icon container has no listener, so it has no entry here.
   */
  private View userCenterIconIvView;
  private View userCenterNameTvView;
  private View userCenterGenderIvView;
  private View userCenterUserIdTvView;
  private View userCenterEditTvView;
  private View userCenterClassRlView;
  private View userCenterDownloadRlView;
  private View userCenterMessageRlView;
  private View userCenterFamilyRlView;
  private View userCenterShareRlView;
  private View userCenterAboutUsRlView;
  private View userCenterHelpRlView;
  private View userCenterSettingRlView;

  /**
   * Unlike the activity bindings, there is no decor-view shortcut. The caller passes the root view
   * to search, and each lookup is limited to that tree.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Pattern used for each clickable view: findRequiredView throws if the id is missing from the
    // tree, and castView throws if the view is not the declared type. Both messages name the
    // field, so a failure points at the right binding.
    view = Utils.findRequiredView(source, R.id.user_center_icon_iv, "field 'mUserCenterIconIv' and method 'onViewClicked'");
    target.mUserCenterIconIv = Utils.castView(view, R.id.user_center_icon_iv, "field 'mUserCenterIconIv'", CircleImageView.class);
    userCenterIconIvView = view;
    // Debounced: a tap that arrives before ButterKnife re-enables clicks on the main thread is
    // dropped, so a double tap on the avatar runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The icon container is a field only: no listener is set on it, and it is not among the views
    // unbind detaches.
    target.mUserCenterIconRl = Utils.findRequiredViewAsType(source, R.id.user_center_icon_rl, "field 'mUserCenterIconRl'", RelativeLayout.class);
    // The listener passes the tapped view itself, so onViewClicked sees R.id.user_center_name_tv
    // here, not the container's id.
    view = Utils.findRequiredView(source, R.id.user_center_name_tv, "field 'mUserCenterNameTv' and method 'onViewClicked'");
    target.mUserCenterNameTv = Utils.castView(view, R.id.user_center_name_tv, "field 'mUserCenterNameTv'", TextView.class);
    userCenterNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The gender icon is cast to a plain ImageView, unlike the avatar's CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_center_gender_iv, "field 'mUserCenterGenderIv' and method 'onViewClicked'");
    target.mUserCenterGenderIv = Utils.castView(view, R.id.user_center_gender_iv, "field 'mUserCenterGenderIv'", ImageView.class);
    userCenterGenderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_user_id_tv, "field 'mUserCenterUserIdTv' and method 'onViewClicked'");
    target.mUserCenterUserIdTv = Utils.castView(view, R.id.user_center_user_id_tv, "field 'mUserCenterUserIdTv'", TextView.class);
    userCenterUserIdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_edit_tv, "field 'mUserCenterEditTv' and method 'onViewClicked'");
    target.mUserCenterEditTv = Utils.castView(view, R.id.user_center_edit_tv, "field 'mUserCenterEditTv'", TextView.class);
    userCenterEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on each row is a RelativeLayout. If a layout declares one of these ids as another
    // view type, castView fails when the binding is built, not when the row is tapped.
    view = Utils.findRequiredView(source, R.id.user_center_class_rl, "field 'mUserCenterClassRl' and method 'onViewClicked'");
    target.mUserCenterClassRl = Utils.castView(view, R.id.user_center_class_rl, "field 'mUserCenterClassRl'", RelativeLayout.class);
    userCenterClassRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The download, message, family, share, about-us and help rows below repeat the same steps:
    // lookup, cast, keep and listen.
    view = Utils.findRequiredView(source, R.id.user_center_download_rl, "field 'mUserCenterDownloadRl' and method 'onViewClicked'");
    target.mUserCenterDownloadRl = Utils.castView(view, R.id.user_center_download_rl, "field 'mUserCenterDownloadRl'", RelativeLayout.class);
    userCenterDownloadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_message_rl, "field 'mUserCenterMessageRl' and method 'onViewClicked'");
    target.mUserCenterMessageRl = Utils.castView(view, R.id.user_center_message_rl, "field 'mUserCenterMessageRl'", RelativeLayout.class);
    userCenterMessageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_family_rl, "field 'mUserCenterFamilyRl' and method 'onViewClicked'");
    target.mUserCenterFamilyRl = Utils.castView(view, R.id.user_center_family_rl, "field 'mUserCenterFamilyRl'", RelativeLayout.class);
    userCenterFamilyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_share_rl, "field 'mUserCenterShareRl' and method 'onViewClicked'");
    target.mUserCenterShareRl = Utils.castView(view, R.id.user_center_share_rl, "field 'mUserCenterShareRl'", RelativeLayout.class);
    userCenterShareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_about_us_rl, "field 'mUserCenterAboutUsRl' and method 'onViewClicked'");
    target.mUserCenterAboutUsRl = Utils.castView(view, R.id.user_center_about_us_rl, "field 'mUserCenterAboutUsRl'", RelativeLayout.class);
    userCenterAboutUsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_help_rl, "field 'mUserCenterHelpRl' and method 'onViewClicked'");
    target.mUserCenterHelpRl = Utils.castView(view, R.id.user_center_help_rl, "field 'mUserCenterHelpRl'", RelativeLayout.class);
    userCenterHelpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last clickable row. A new row needs a matching lookup here, a binding-owned
    // field and a detach step in unbind, or its listener is never removed.
    view = Utils.findRequiredView(source, R.id.user_center_setting_rl, "field 'mUserCenterSettingRl' and method 'onViewClicked'");
    target.mUserCenterSettingRl = Utils.castView(view, R.id.user_center_setting_rl, "field 'mUserCenterSettingRl'", RelativeLayout.class);
    userCenterSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * One-shot teardown: the target is detached first, then all fourteen fields are nulled, then the
   * thirteen listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so using any of them after unbind throws
    // NullPointerException.
    target.mUserCenterIconIv = null;
    target.mUserCenterIconRl = null;
    target.mUserCenterNameTv = null;
    target.mUserCenterGenderIv = null;
    target.mUserCenterUserIdTv = null;
    target.mUserCenterEditTv = null;
    target.mUserCenterClassRl = null;
    target.mUserCenterDownloadRl = null;
    target.mUserCenterMessageRl = null;
    target.mUserCenterFamilyRl = null;
    target.mUserCenterShareRl = null;
    target.mUserCenterAboutUsRl = null;
    target.mUserCenterHelpRl = null;
    target.mUserCenterSettingRl = null;

    // Each listener is removed through the binding's own reference, because the target's fields
    // were nulled above. setOnClickListener(null) drops the anonymous listener that holds the
    // fragment.
    userCenterIconIvView.setOnClickListener(null);
    userCenterIconIvView = null;
    userCenterNameTvView.setOnClickListener(null);
    userCenterNameTvView = null;
    userCenterGenderIvView.setOnClickListener(null);
    userCenterGenderIvView = null;
    userCenterUserIdTvView.setOnClickListener(null);
    userCenterUserIdTvView = null;
    userCenterEditTvView.setOnClickListener(null);
    userCenterEditTvView = null;
    userCenterClassRlView.setOnClickListener(null);
    userCenterClassRlView = null;
    userCenterDownloadRlView.setOnClickListener(null);
    userCenterDownloadRlView = null;
    userCenterMessageRlView.setOnClickListener(null);
    userCenterMessageRlView = null;
    userCenterFamilyRlView.setOnClickListener(null);
    userCenterFamilyRlView = null;
    userCenterShareRlView.setOnClickListener(null);
    userCenterShareRlView = null;
    userCenterAboutUsRlView.setOnClickListener(null);
    userCenterAboutUsRlView = null;
    userCenterHelpRlView.setOnClickListener(null);
    userCenterHelpRlView = null;
    userCenterSettingRlView.setOnClickListener(null);
    userCenterSettingRlView = null;
  }
}
