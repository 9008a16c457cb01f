/*
 * Connects HomeworkCompleteInfoActivity's annotated fields and click handler to its views. The
 * constructor looks up each view by id in the given root, which is the window's decor view by
 * default, casts it to the field's type and stores it on the target. The back and detail icons
 * also get debounced click listeners that forward to onViewClicked. Those two views are kept here
 * so that unbind can detach their listeners after it clears the target's fields.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class HomeworkCompleteInfoActivity_ViewBinding implements Unbinder {
  private HomeworkCompleteInfoActivity target;

  private View leftBackIvView;
  private View detailIvView;

  @UiThread
  public HomeworkCompleteInfoActivity_ViewBinding(HomeworkCompleteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkCompleteInfoActivity_ViewBinding(final HomeworkCompleteInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.left_back_iv, "field 'mBackIv'", ImageView.class);
    leftBackIvView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_iv, "field 'mDetailIv' and method 'onViewClicked'");
    target.mDetailIv = Utils.castView(view, R.id.detail_iv, "field 'mDetailIv'", ImageView.class);
    detailIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudentHomeworkRv = Utils.findRequiredViewAsType(source, R.id.student_homework_rv, "field 'mStudentHomeworkRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkCompleteInfoActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mDetailIv = null;
    target.mStudentHomeworkRv = null;
    target.refreshLayout = null;
    target.stateLayout = null;

    // Removing the listeners drops their references to the activity.
    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
    detailIvView.setOnClickListener(null);
    detailIvView = null;
  }
}
