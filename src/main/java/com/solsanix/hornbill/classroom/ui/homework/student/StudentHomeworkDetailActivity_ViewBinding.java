/*
 * Binds the homework detail screen's views to the activity's fields and wires three of them
 * (look-at-other-students, submit and back) to the activity's onViewClicked handler. unbind undoes
 * both the fields and the listeners. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any root the caller passes. Each required lookup
 * throws at once if the id is missing or the view has the wrong type. A binding can be unbound
 * only once.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

public class StudentHomeworkDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; set back to null by unbind, which is how a repeated unbind
	 * is detected.
	 */
	private StudentHomeworkDetailActivity target;

	@UiThread public StudentHomeworkDetailActivity_ViewBinding(StudentHomeworkDetailActivity target) {
		// The decor view is the window's top view, so every id in the activity's content layout
		// can be found from it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StudentHomeworkDetailActivity_ViewBinding(StudentHomeworkDetailActivity target, View source) {
		this.target = target;

		target.mHomeworkTimeTv = Utils.findRequiredViewAsType(source, R.id.homework_time_tv, "field 'mHomeworkTimeTv'", TextView.class);
		target.mHomeworkDescriptionTv = Utils.findRequiredViewAsType(source, R.id.homework_description_tv, "field 'mHomeworkDescriptionTv'", TextView.class);
		target.mHomeworkDocumentRv = Utils.findRequiredViewAsType(source, R.id.homework_document_rv, "field 'mHomeworkDocumentRv'", RecyclerView.class);
		target.mAfterCourseStoryRv = Utils.findRequiredViewAsType(source, R.id.after_course_story_rv, "field 'mAfterCourseStoryRv'", RecyclerView.class);
		target.mTrainingHomeworkRv = Utils.findRequiredViewAsType(source, R.id.training_homework_rv, "field 'mTrainingHomeworkRv'", RecyclerView.class);
		// The description names both the field and the handler, so the exception for a missing
		// view says what needs it; castView then checks the type separately.
		View view = Utils.findRequiredView(source, R.id.look_other_student_rl, "field 'mLookOtherStudentRl' and method 'onViewClicked'");
		target.mLookOtherStudentRl = Utils.castView(view, R.id.look_other_student_rl, "field 'mLookOtherStudentRl'", RelativeLayout.class);
		// Kept only so unbind can detach this listener; the submit and back views below follow the
		// same pattern.
		view2131689906 = view;
		// The debouncing listener ignores a click that arrives while an earlier one is still being
		// dispatched, so a quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All three clickable views share one handler, which has to tell them apart by
				// p0's id.
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.submit_homework_tv, "field 'mSubmitHomeworkTv' and method 'onViewClicked'");
		target.mSubmitHomeworkTv = Utils.castView(view, R.id.submit_homework_tv, "field 'mSubmitHomeworkTv'", TextView.class);
		view2131689908 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.storyComleteStatusTv = Utils.findRequiredViewAsType(source, R.id.story_comlete_status_tv, "field 'storyComleteStatusTv'", TextView.class);
		target.teacherTrainingIv = Utils.findRequiredViewAsType(source, R.id.teacher_training_iv, "field 'teacherTrainingIv'", ImageView.class);
		target.teacherTrainingTitleTv = Utils.findRequiredViewAsType(source, R.id.teacher_training_title_tv, "field 'teacherTrainingTitleTv'", TextView.class);
		target.studentTrainingTitleTv = Utils.findRequiredViewAsType(source, R.id.student_training_title_tv, "field 'studentTrainingTitleTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.homework_student_back_iv, "field 'homeworkStudentBackIv' and method 'onViewClicked'");
		target.homeworkStudentBackIv = Utils.castView(view, R.id.homework_student_back_iv, "field 'homeworkStudentBackIv'", ImageView.class);
		view2131689895 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.studentTrainingStatusTv = Utils.findRequiredViewAsType(source, R.id.student_training_status_tv, "field 'studentTrainingStatusTv'", TextView.class);
		target.submitHomeworkLl = Utils.findRequiredViewAsType(source, R.id.submit_homework_ll, "field 'submitHomeworkLl'", LinearLayout.class);
		target.homeworkDetail = Utils.findRequiredViewAsType(source, R.id.homework_detail, "field 'homeworkDetail'", RelativeLayout.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
		target.stuDetailsLl = Utils.findRequiredViewAsType(source, R.id.stu_details_ll, "field 'stuDetailsLl'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StudentHomeworkDetailActivity target = this.target;
		// A second unbind, or one after a failed bind left target null, ends here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so any later call hits the check above.
		this.target = null;

		target.mHomeworkTimeTv = null;
		target.mHomeworkDescriptionTv = null;
		target.mHomeworkDocumentRv = null;
		target.mAfterCourseStoryRv = null;
		target.mTrainingHomeworkRv = null;
		target.mLookOtherStudentRl = null;
		target.mSubmitHomeworkTv = null;
		target.storyComleteStatusTv = null;
		target.teacherTrainingIv = null;
		target.teacherTrainingTitleTv = null;
		target.studentTrainingTitleTv = null;
		target.homeworkStudentBackIv = null;
		target.studentTrainingStatusTv = null;
		target.submitHomeworkLl = null;
		target.homeworkDetail = null;
		target.stateLayout = null;
		target.stuDetailsLl = null;

		// The anonymous listeners capture target, so removing them stops the views from keeping
		// the activity reachable.
		view2131689906.setOnClickListener(null);
		view2131689906 = null;
		view2131689908.setOnClickListener(null);
		view2131689908 = null;
		view2131689895.setOnClickListener(null);
		view2131689895 = null;
	}

	/**
	 * The three clickable views, set in the constructor and read without null checks in unbind.
	 */
	private View view2131689906;

	private View view2131689908;

	private View view2131689895;
}
