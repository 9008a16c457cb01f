/*
 * Looks up six required views of a StoryAlbumAc, writes them into its fields, and wires the two
 * "more" text views to the activity's onViewClicked. The binding keeps the target and both
 * clickable views so that unbind can clear the activity's fields and then detach the listeners.
 * unbind may run only once; after that the binding holds nothing.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

/**
 * Binds the views of StoryAlbumAc and routes clicks on the two "more" links to onViewClicked.
 */
public class StoryAlbumAc_ViewBinding implements Unbinder {
  private StoryAlbumAc target;

  /**
   * Held by the binding, not the activity, so unbind can still reach this view to remove its
   * listener after the target's fields are cleared.
   */
  private View storyAlbumMoreTvView;

  private View storySingleMoreTvView;

  /**
   * Activity form: the search starts at the window's decor view, so the content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public StoryAlbumAc_ViewBinding(StoryAlbumAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryAlbumAc_ViewBinding(final StoryAlbumAc target, View source) {
    this.target = target;

    View view;
    target.storyAlbumRv = Utils.findRequiredViewAsType(source, R.id.story_album_rv, "field 'storyAlbumRv'", RecyclerView.class);
    target.storySingleRv = Utils.findRequiredViewAsType(source, R.id.story_single_rv, "field 'storySingleRv'", RecyclerView.class);
    target.storyAlbumLl = Utils.findRequiredViewAsType(source, R.id.story_album_ll, "field 'storyAlbumLl'", LinearLayout.class);
    target.storySingleLl = Utils.findRequiredViewAsType(source, R.id.story_single_ll, "field 'storySingleLl'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // Both "more" links call the same onViewClicked, which gets the clicked view and must tell the
    // two apart. The debouncing listener drops a repeat tap that lands before ButterKnife
    // re-enables clicks on the main thread.
    view = Utils.findRequiredView(source, R.id.story_album_more_tv, "method 'onViewClicked'");
    storyAlbumMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.story_single_more_tv, "method 'onViewClicked'");
    storySingleMoreTvView = view;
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
    StoryAlbumAc target = this.target;
    // A second call to unbind throws here, because the first call nulls target before it does
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storyAlbumRv = null;
    target.storySingleRv = null;
    target.storyAlbumLl = null;
    target.storySingleLl = null;
    target.contentLl = null;
    target.stateLayout = null;

    storyAlbumMoreTvView.setOnClickListener(null);
    storyAlbumMoreTvView = null;
    storySingleMoreTvView.setOnClickListener(null);
    storySingleMoreTvView = null;
  }
}
