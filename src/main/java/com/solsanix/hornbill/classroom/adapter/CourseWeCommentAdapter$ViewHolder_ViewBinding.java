/*
 * Connects a comment row holder to its views. The constructor finds the seven required views by
 * id, stores them on the holder, and routes clicks on the delete view to the holder's delete
 * method. unbind reverses both steps, nulling the fields and removing the click listener, and may
 * run only once.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

public class CourseWeCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseWeCommentAdapter.ViewHolder target;

  /**
   * Keeps the delete view so that unbind can detach its listener.
   */
  private View view2131690075;

  @UiThread
  public CourseWeCommentAdapter$ViewHolder_ViewBinding(final CourseWeCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'createTime'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.playSoundRl = Utils.findRequiredViewAsType(source, R.id.play_sound_rl, "field 'playSoundRl'", RelativeLayout.class);
    target.timeSecondsTv = Utils.findRequiredViewAsType(source, R.id.time_seconds_tv, "field 'timeSecondsTv'", TextView.class);
    target.playSoundAnimIv = Utils.findRequiredViewAsType(source, R.id.play_sound_anim_iv, "field 'playSoundAnimIv'", ImageView.class);
    // The delete view is required even though the holder does not store it; Butter Knife throws if
    // the row lacks it.
    View view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    view2131690075 = view;
    // Butter Knife's debouncing listener drops any click that arrives before the previous click
    // has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delete(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseWeCommentAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.username = null;
    target.createTime = null;
    target.avatar = null;
    target.playSoundRl = null;
    target.timeSecondsTv = null;
    target.playSoundAnimIv = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the holder.
    view2131690075.setOnClickListener(null);
    view2131690075 = null;
  }
}
