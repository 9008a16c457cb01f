/*
 * Binds StudentInfoActivity's tab bar, pager, header and state-layout views to its fields and
 * routes taps on the back image to onViewClicked. unbind nulls every field and removes that
 * listener. Each lookup throws if the layout lacks the id or the view has the wrong type. A second
 * unbind throws.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

public class StudentInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null is what makes a repeated unbind throw.
	 */
	private StudentInfoActivity target;

	@UiThread public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
		// Searches from the window's decor view so any id in the activity's layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
		this.target = target;

		target.mStudentTab = Utils.findRequiredViewAsType(source, R.id.student_info_tab, "field 'mStudentTab'", SegmentTabLayout.class);
		target.mStudentInfoVp = Utils.findRequiredViewAsType(source, R.id.student_info_vp, "field 'mStudentInfoVp'", ViewPager.class);
		// The description names the field and the handler, so a missing back view gives an error
		// naming both.
		View view = Utils.findRequiredView(source, R.id.student_info_back_iv, "field 'mBackIv' and method 'onViewClicked'");
		target.mBackIv = Utils.castView(view, R.id.student_info_back_iv, "field 'mBackIv'", ImageView.class);
		// Stored so unbind can remove the listener later.
		view2131689909 = view;
		// Debounced, so rapid repeat taps on the back image call onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mUserInfoIconIv = Utils.findRequiredViewAsType(source, R.id.student_info_icon_iv, "field 'mUserInfoIconIv'", CircleImageView.class);
		target.mUserGenderIv = Utils.findRequiredViewAsType(source, R.id.student_info_gender_iv, "field 'mUserGenderIv'", ImageView.class);
		target.mUserInfoIconRl = Utils.findRequiredViewAsType(source, R.id.student_info_icon_rl, "field 'mUserInfoIconRl'", RelativeLayout.class);
		target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.student_name_tv, "field 'mUserNameTv'", TextView.class);
		target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.user_center_user_id_tv, "field 'mUserIdTv'", TextView.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StudentInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so any later call fails at the check above.
		this.target = null;

		target.mStudentTab = null;
		target.mStudentInfoVp = null;
		target.mBackIv = null;
		target.mUserInfoIconIv = null;
		target.mUserGenderIv = null;
		target.mUserInfoIconRl = null;
		target.mUserNameTv = null;
		target.mUserIdTv = null;
		target.stateLayout = null;

		// The listener captures target, so detaching it lets the view stop referencing the
		// activity.
		view2131689909.setOnClickListener(null);
		view2131689909 = null;
	}

	/**
	 * The back image, set in the constructor and read without a null check in unbind.
	 */
	private View view2131689909;
}
