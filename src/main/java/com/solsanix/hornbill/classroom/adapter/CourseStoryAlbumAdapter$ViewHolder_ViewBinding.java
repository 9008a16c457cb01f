/*
 * Connects the album row holder to its views. The constructor finds each of the four required
 * views in the inflated row by id, casts it to its widget type and stores it on the holder; unbind
 * later nulls those fields and the held target.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class CourseStoryAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseStoryAlbumAdapter.ViewHolder target;

  @UiThread
  public CourseStoryAlbumAdapter$ViewHolder_ViewBinding(CourseStoryAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife throws here if the view is absent or of another type, naming the quoted field
    // in the message.
    target.courseAlbumIv = Utils.findRequiredViewAsType(source, R.id.course_album_iv, "field 'courseAlbumIv'", ImageView.class);
    target.courseAlbumNum = Utils.findRequiredViewAsType(source, R.id.course_album_num, "field 'courseAlbumNum'", TextView.class);
    target.courseAlbumTitle = Utils.findRequiredViewAsType(source, R.id.course_album_title, "field 'courseAlbumTitle'", TextView.class);
    target.courseAlbumIntro = Utils.findRequiredViewAsType(source, R.id.course_album_intro, "field 'courseAlbumIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStoryAlbumAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseAlbumIv = null;
    target.courseAlbumNum = null;
    target.courseAlbumTitle = null;
    target.courseAlbumIntro = null;
  }
}
