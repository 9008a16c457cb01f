/*
 * Binds the eight view fields of a HistoryHomeViewHolder to the views with matching ids inside a
 * row view, and clears them again on unbind. The constructor fills every field at once from the
 * source view. unbind can run only once: it nulls its reference to the holder and throws if it is
 * called again.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class HistoryHomeworkAdapter$HistoryHomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private HistoryHomeworkAdapter.HistoryHomeViewHolder target;

  @UiThread
  public HistoryHomeworkAdapter$HistoryHomeViewHolder_ViewBinding(
      HistoryHomeworkAdapter.HistoryHomeViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is absent from
    // the row layout or the view is not of the given class. The quoted field name is used in that
    // failure message.
    target.homeworkIconIv = Utils.findRequiredViewAsType(source, R.id.homework_icon_iv, "field 'homeworkIconIv'", ImageView.class);
    target.homeworkLookTypeIv = Utils.findRequiredViewAsType(source, R.id.homework_look_type_iv, "field 'homeworkLookTypeIv'", ImageView.class);
    target.homeworkIconFl = Utils.findRequiredViewAsType(source, R.id.homework_icon_fl, "field 'homeworkIconFl'", FrameLayout.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.workTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'workTypeTv'", TextView.class);
    target.workTypeIv = Utils.findRequiredViewAsType(source, R.id.work_type_iv, "field 'workTypeIv'", ImageView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
    target.homeworkStatusIv = Utils.findRequiredViewAsType(source, R.id.homework_status_iv, "field 'homeworkStatusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHomeworkAdapter.HistoryHomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is copied to a local and the field is nulled before the views are cleared, so
    // a repeated call hits the exception above instead of clearing twice.
    this.target = null;

    target.homeworkIconIv = null;
    target.homeworkLookTypeIv = null;
    target.homeworkIconFl = null;
    target.classNameTv = null;
    target.workTypeTv = null;
    target.workTypeIv = null;
    target.workTimeTv = null;
    target.homeworkStatusIv = null;
  }
}
