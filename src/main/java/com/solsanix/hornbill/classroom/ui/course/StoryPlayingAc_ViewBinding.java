/*
 * Connects StoryPlayingAc's view fields to views found inside a source view, and routes taps on
 * eight of them to target.onViewClicked. The one-argument constructor searches the activity's
 * whole window. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener. unbind clears every field it bound on the target and detaches every listener, and it
 * may run only once. Lookups go through ButterKnife's Utils.findRequiredView and
 * findRequiredViewAsType, which throw when an id is absent from the source, naming the field in
 * the message.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.CircleImageView;
import com.solsanix.hornbill.classroom.widget.CustomCircleProgressSmall;

public class StoryPlayingAc_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private StoryPlayingAc target;

  /**
   * This field and the seven like it below each keep one clickable view from the constructor, so
   * unbind can remove that view's listener.
   */
  private View view2131689723;

  private View view2131689724;

  private View view2131689725;

  private View view2131689726;

  private View view2131689729;

  private View view2131689730;

  private View view2131689727;

  private View view2131689728;

  @UiThread
  public StoryPlayingAc_ViewBinding(StoryPlayingAc target) {
    // The window's decor view contains the whole inflated layout, so every id bound below is
    // searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryPlayingAc_ViewBinding(final StoryPlayingAc target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target's field, stored here and
    // given a listener.
    View view;
    target.playBannerIv = Utils.findRequiredViewAsType(source, R.id.play_banner_iv, "field 'playBannerIv'", CircleImageView.class);
    target.playBannerTv = Utils.findRequiredViewAsType(source, R.id.play_banner_tv, "field 'playBannerTv'", TextView.class);
    target.playingBannerRl = Utils.findRequiredViewAsType(source, R.id.playing_banner_rl, "field 'playingBannerRl'", RelativeLayout.class);
    // The view is fetched untyped and then cast, so that the plain View can still be stored for
    // unbind; the string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'prev_btn' and method 'onViewClicked'");
    target.prev_btn = Utils.castView(view, R.id.playing_pre, "field 'prev_btn'", ImageView.class);
    view2131689723 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the re-enable posted by the previous one, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls this same method, so onViewClicked has to tell them
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // play_back is bound as a field only and gets no click listener.
    target.play_back = Utils.findRequiredViewAsType(source, R.id.play_back, "field 'play_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'play_btn' and method 'onViewClicked'");
    target.play_btn = Utils.castView(view, R.id.playing_play, "field 'play_btn'", ImageView.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_next, "field 'next_btn' and method 'onViewClicked'");
    target.next_btn = Utils.castView(view, R.id.playing_next, "field 'next_btn'", ImageView.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from playingMenu through playingTimeTxt are bound only, with no listeners; note
    // that playingTimeTxt is a RelativeLayout despite its name.
    target.playingMenu = Utils.findRequiredViewAsType(source, R.id.playing_menu, "field 'playingMenu'", RelativeLayout.class);
    target.playingFooter = Utils.findRequiredViewAsType(source, R.id.playing_footer, "field 'playingFooter'", LinearLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.playSeekBar, "field 'bar'", SeekBar.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'endTime'", TextView.class);
    target.playingProgressLl = Utils.findRequiredViewAsType(source, R.id.playing_progress_ll, "field 'playingProgressLl'", LinearLayout.class);
    target.playingTimeTxt = Utils.findRequiredViewAsType(source, R.id.playing_time_txt, "field 'playingTimeTxt'", RelativeLayout.class);
    // The like text is clickable and also shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.playing_like_tv, "field 'playingLikeTv' and method 'onViewClicked'");
    target.playingLikeTv = Utils.castView(view, R.id.playing_like_tv, "field 'playingLikeTv'", TextView.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_time_tv, "field 'playingTimeTv' and method 'onViewClicked'");
    target.playingTimeTv = Utils.castView(view, R.id.playing_time_tv, "field 'playingTimeTv'", TextView.class);
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_list_tv, "field 'playingListTv' and method 'onViewClicked'");
    target.playingListTv = Utils.castView(view, R.id.playing_list_tv, "field 'playingListTv'", TextView.class);
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the download image and its circular progress view route taps to onViewClicked, so
    // either one reacts while the other is showing.
    view = Utils.findRequiredView(source, R.id.download_circle_img, "field 'downloadCircleImg' and method 'onViewClicked'");
    target.downloadCircleImg = Utils.castView(view, R.id.download_circle_img, "field 'downloadCircleImg'", ImageView.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_circle_progress, "field 'downloadCircleProgress' and method 'onViewClicked'");
    target.downloadCircleProgress = Utils.castView(view, R.id.download_circle_progress, "field 'downloadCircleProgress'", CustomCircleProgressSmall.class);
    view2131689728 = view;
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
    // The target is copied to a local because the field is nulled next, which makes any later
    // unbind call fail the check.
    StoryPlayingAc target = this.target;
    // A second unbind on the same binding throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds its views
    // after unbind.
    target.playBannerIv = null;
    target.playBannerTv = null;
    target.playingBannerRl = null;
    target.prev_btn = null;
    target.play_back = null;
    target.play_btn = null;
    target.next_btn = null;
    target.playingMenu = null;
    target.playingFooter = null;
    target.bar = null;
    target.currentTime = null;
    target.endTime = null;
    target.playingProgressLl = null;
    target.playingTimeTxt = null;
    target.playingLikeTv = null;
    target.playingTimeTv = null;
    target.playingListTv = null;
    target.downloadCircleImg = null;
    target.downloadCircleProgress = null;

    // All eight listeners are detached before their fields are nulled; the order differs from the
    // declarations, but each stored view is handled once.
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
  }
}
