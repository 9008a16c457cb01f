/*
 * Binds the views of the homework release screen into fields of the given activity and sends
 * clicks on six of them to its one onViewClicked handler. The constructor finds each required view
 * by id under a source view, casts it and stores it on the target. For each clickable view it also
 * keeps a private reference and installs a debounced listener. unbind may then run once: it nulls
 * every target field and detaches the six listeners.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ReleaseHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so null here means the
   * bindings have already been released.
   */
  private ReleaseHomeworkActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view. The five view fields
   * below serve the same purpose for the other clickable views.
   */
  private View homeworkGuideAddView;

  private View releaseHomeworkView;

  private View releaseTimeContainerView;

  private View endTimeContainerView;

  private View homeworkTeacherBackView;

  private View imageAddView;

  /**
   * Binds against the activity window's decor view, so a view anywhere in the window can be found.
   */
  @UiThread
  public ReleaseHomeworkActivity_ViewBinding(ReleaseHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is missing, and
   * castView throws when the view has the wrong type. A layout lacking any of these ids therefore
   * fails here, not at first use.
   */
  @UiThread
  public ReleaseHomeworkActivity_ViewBinding(final ReleaseHomeworkActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so every view must be stored in both its target
    // field and its private field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.homework_guide_add_tv, "field 'mHomeworkGuideAddTv' and method 'onViewClicked'");
    target.mHomeworkGuideAddTv = Utils.castView(view, R.id.homework_guide_add_tv, "field 'mHomeworkGuideAddTv'", TextView.class);
    homeworkGuideAddView = view;
    // Every clickable view passes its click to the same onViewClicked, which has to tell the views
    // apart by id. The debouncing listener drops a click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call and are not kept in this
    // class.
    target.mHomeworkGuideRv = Utils.findRequiredViewAsType(source, R.id.homework_guide_rv, "field 'mHomeworkGuideRv'", RecyclerView.class);
    target.mAfterCourseStoryRv = Utils.findRequiredViewAsType(source, R.id.after_course_story_rv, "field 'mAfterCourseStoryRv'", RecyclerView.class);
    target.mHomeworkAfterClassContainerLl = Utils.findRequiredViewAsType(source, R.id.homework_after_class_container_ll, "field 'mHomeworkAfterClassContainerLl'", LinearLayout.class);
    target.mTrainingHomeworkRv = Utils.findRequiredViewAsType(source, R.id.training_homework_rv, "field 'mTrainingHomeworkRv'", RecyclerView.class);
    target.mClassRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'mClassRv'", RecyclerView.class);
    target.mReleaseTimeTv = Utils.findRequiredViewAsType(source, R.id.release_time_tv, "field 'mReleaseTimeTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_homework_tv, "field 'mReleaseHomeworkTv' and method 'onViewClicked'");
    target.mReleaseHomeworkTv = Utils.castView(view, R.id.release_homework_tv, "field 'mReleaseHomeworkTv'", TextView.class);
    releaseHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_release_time_container_rl, "field 'mReleaseTimeContainerRl' and method 'onViewClicked'");
    target.mReleaseTimeContainerRl = Utils.castView(view, R.id.homework_release_time_container_rl, "field 'mReleaseTimeContainerRl'", RelativeLayout.class);
    releaseTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_end_time_container_rl, "field 'mEndTimeContainerRl' and method 'onViewClicked'");
    target.mEndTimeContainerRl = Utils.castView(view, R.id.homework_end_time_container_rl, "field 'mEndTimeContainerRl'", RelativeLayout.class);
    endTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.homework_description_et, "field 'mDescriptionEt'", EditText.class);
    target.mDescriptionIndexTv = Utils.findRequiredViewAsType(source, R.id.homework_description_index_tv, "field 'mDescriptionIndexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homework_teacher_back_iv, "field 'homeworkTeacherBackIv' and method 'onViewClicked'");
    target.homeworkTeacherBackIv = Utils.castView(view, R.id.homework_teacher_back_iv, "field 'homeworkTeacherBackIv'", ImageView.class);
    homeworkTeacherBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_iv, "field 'imageAddIv' and method 'onViewClicked'");
    target.imageAddIv = Utils.castView(view, R.id.image_add_iv, "field 'imageAddIv'", TextView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeworkDetailReleaseTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.homework_detail_release_time_arrow_iv, "field 'homeworkDetailReleaseTimeArrowIv'", ImageView.class);
    target.homeworkDetailEndTimeArrowIv = Utils.findRequiredViewAsType(source, R.id.homework_detail_end_time_arrow_iv, "field 'homeworkDetailEndTimeArrowIv'", ImageView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is cleared before anything else.
   * Afterwards every bound field on the activity is null, so code that runs later must not use
   * them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeworkGuideAddTv = null;
    target.mHomeworkGuideRv = null;
    target.mAfterCourseStoryRv = null;
    target.mHomeworkAfterClassContainerLl = null;
    target.mTrainingHomeworkRv = null;
    target.mClassRv = null;
    target.mReleaseTimeTv = null;
    target.mEndTimeTv = null;
    target.mReleaseHomeworkTv = null;
    target.mReleaseTimeContainerRl = null;
    target.mEndTimeContainerRl = null;
    target.mDescriptionEt = null;
    target.mDescriptionIndexTv = null;
    target.homeworkTeacherBackIv = null;
    target.imageAddIv = null;
    target.homeworkDetailReleaseTimeArrowIv = null;
    target.homeworkDetailEndTimeArrowIv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the bound views
    // no longer hold a path back to the activity.
    homeworkGuideAddView.setOnClickListener(null);
    homeworkGuideAddView = null;
    releaseHomeworkView.setOnClickListener(null);
    releaseHomeworkView = null;
    releaseTimeContainerView.setOnClickListener(null);
    releaseTimeContainerView = null;
    endTimeContainerView.setOnClickListener(null);
    endTimeContainerView = null;
    homeworkTeacherBackView.setOnClickListener(null);
    homeworkTeacherBackView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
