/*
 * Looks up the five profile text views of a UserInfoFragment by id and stores them into its
 * fields; none of them gets a click listener. Each lookup throws if the id is missing or the view
 * is not a TextView. unbind nulls the five fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    private UserInfoFragment target;

    @UiThread
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.user_info_nick_name_tv, "field 'mNickNameTv'", TextView.class);
        target.mGenderTv = Utils.findRequiredViewAsType(source, R.id.user_info_gender_tv, "field 'mGenderTv'", TextView.class);
        target.mSignNameTv = Utils.findRequiredViewAsType(source, R.id.user_info_sign_name_tv, "field 'mSignNameTv'", TextView.class);
        target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.user_info_school_tv, "field 'mSchoolTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.user_info_address_tv, "field 'mAddressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoFragment target = this.target;
        // The first unbind leaves target null, and this guard turns any reuse into an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no reference to these views.
        target.mNickNameTv = null;
        target.mGenderTv = null;
        target.mSignNameTv = null;
        target.mSchoolTv = null;
        target.mAddressTv = null;
    }
}
