/*
 * Fills six fields of a StoryAlbumDetailsAc from required views found under the source view, and
 * clears them again in unbind. No listeners are attached, so the target is the only state the
 * binding keeps.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

/**
 * Binds the header and state views of StoryAlbumDetailsAc.
 */
public class StoryAlbumDetailsAc_ViewBinding implements Unbinder {
  private StoryAlbumDetailsAc target;

  /**
   * Activity form: looks up views from the window's decor view, so the content view must be set
   * first.
   */
  @UiThread
  public StoryAlbumDetailsAc_ViewBinding(StoryAlbumDetailsAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryAlbumDetailsAc_ViewBinding(StoryAlbumDetailsAc target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the named type, and the message
    // names the field.
    target.albumCoverIv = Utils.findRequiredViewAsType(source, R.id.album_cover_iv, "field 'albumCoverIv'", ImageView.class);
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
    target.albumAuthorTv = Utils.findRequiredViewAsType(source, R.id.album_author_tv, "field 'albumAuthorTv'", TextView.class);
    target.albumCountTv = Utils.findRequiredViewAsType(source, R.id.album_count_tv, "field 'albumCountTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryAlbumDetailsAc target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumCoverIv = null;
    target.albumNameTv = null;
    target.albumAuthorTv = null;
    target.albumCountTv = null;
    target.contentLl = null;
    target.stateLayout = null;
  }
}
