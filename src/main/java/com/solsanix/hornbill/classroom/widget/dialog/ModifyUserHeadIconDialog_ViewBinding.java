/*
 * Looks up each of the head-icon dialog's three text options by id under the source view, casts it
 * to TextView and stores it in the dialog's field. Each one then gets a debouncing click listener.
 * The binding keeps its own references to the three views so unbind can remove their listeners
 * after clearing the dialog's fields.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

/**
 * ButterKnife.bind(Dialog) passes the dialog window's decor view as the source; the three
 * options all go to onClickView.
 */
public class ModifyUserHeadIconDialog_ViewBinding implements Unbinder {
  private ModifyUserHeadIconDialog target;

  private View takePhotoTvView;
  private View selectPictureFromAlbumTvView;
  private View lookBigTvView;

  @UiThread
  public ModifyUserHeadIconDialog_ViewBinding(ModifyUserHeadIconDialog target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserHeadIconDialog_ViewBinding(final ModifyUserHeadIconDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is not under the source, so a
    // layout missing any of the three ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.take_photo_tv, "field 'mTakePhotoTv' and method 'onClickView'");
    target.mTakePhotoTv = Utils.castView(view, R.id.take_photo_tv, "field 'mTakePhotoTv'", TextView.class);
    takePhotoTvView = view;
    // ButterKnife's debouncing listeners share one flag. After a click, further clicks on any of
    // them are dropped until a task posted to the main thread turns the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_picture_from_album_tv, "field 'mSelectPictureFromAlbumTv' and method 'onClickView'");
    target.mSelectPictureFromAlbumTv = Utils.castView(view, R.id.select_picture_from_album_tv, "field 'mSelectPictureFromAlbumTv'", TextView.class);
    selectPictureFromAlbumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_big_tv, "field 'mLookBigTv' and method 'onClickView'");
    target.mLookBigTv = Utils.castView(view, R.id.look_big_tv, "field 'mLookBigTv'", TextView.class);
    lookBigTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserHeadIconDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes the links between the dialog, the views and this
    // binding.
    target.mTakePhotoTv = null;
    target.mSelectPictureFromAlbumTv = null;
    target.mLookBigTv = null;

    takePhotoTvView.setOnClickListener(null);
    takePhotoTvView = null;
    selectPictureFromAlbumTvView.setOnClickListener(null);
    selectPictureFromAlbumTvView = null;
    lookBigTvView.setOnClickListener(null);
    lookBigTvView = null;
  }
}
