/*
 * Connects EditUserInfoActivity's annotated fields to views in its layout and routes clicks on the
 * six tappable views to its onViewClicked. The constructor looks up each view by id and fails if a
 * required one is missing or of the wrong type. It keeps the clickable views so unbind can detach
 * their listeners. unbind clears every bound field on the activity and every listener, and it may
 * run only once per binding.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null target marks a cleared binding.
     */
    private EditUserInfoActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove the listeners after the
     * target's fields are nulled.
     */
    private View userInfoNameRlView;
    private View userInfoGenderRlView;
    private View userInfoSignNameRlView;
    private View userInfoSchoolRlView;
    private View userInfoAddressRlView;
    private View userInfoHeadIconIvView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with the field and method names in the
        // message; castView then checks the type before the field is assigned.
        view = Utils.findRequiredView(source, R.id.user_info_name_rl, "field 'mUserInfoNameRl' and method 'onViewClicked'");
        target.mUserInfoNameRl = Utils.castView(view, R.id.user_info_name_rl, "field 'mUserInfoNameRl'", RelativeLayout.class);
        userInfoNameRlView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view); }
        });
        // Display-only views are fetched with findRequiredViewAsType and get no listener.
        target.mUserInfoGenderIv = Utils.findRequiredViewAsType(source, R.id.user_info_gender_iv, "field 'mUserInfoGenderIv'", ImageView.class);
        target.mUserInfoGenderTv = Utils.findRequiredViewAsType(source, R.id.user_info_gender_tv, "field 'mUserInfoGenderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_gender_rl, "field 'mUserInfoGenderRl' and method 'onViewClicked'");
        target.mUserInfoGenderRl = Utils.castView(view, R.id.user_info_gender_rl, "field 'mUserInfoGenderRl'", RelativeLayout.class);
        userInfoGenderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view); }
        });
        target.mUserInfoSignNameTv = Utils.findRequiredViewAsType(source, R.id.user_info_sign_name_tv, "field 'mUserInfoSignNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_sign_name_rl, "field 'mUserInfoSignNameRl' and method 'onViewClicked'");
        target.mUserInfoSignNameRl = Utils.castView(view, R.id.user_info_sign_name_rl, "field 'mUserInfoSignNameRl'", RelativeLayout.class);
        userInfoSignNameRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view); }
        });
        target.mUserInfoSchoolTv = Utils.findRequiredViewAsType(source, R.id.user_info_school_tv, "field 'mUserInfoSchoolTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_info_school_rl, "field 'mUserInfoSchoolRl' and method 'onViewClicked'");
        target.mUserInfoSchoolRl = Utils.castView(view, R.id.user_info_school_rl, "field 'mUserInfoSchoolRl'", RelativeLayout.class);
        userInfoSchoolRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view); }
        });
        target.mUserInfoAddressTv = Utils.findRequiredViewAsType(source, R.id.user_info_address_tv, "field 'mUserInfoAddressTv'", TextView.class);
        // The address id binds to the field mUserInfoLocationRl, so error messages name that
        // field.
        view = Utils.findRequiredView(source, R.id.user_info_address_rl, "field 'mUserInfoLocationRl' and method 'onViewClicked'");
        target.mUserInfoLocationRl = Utils.castView(view, R.id.user_info_address_rl, "field 'mUserInfoLocationRl'", RelativeLayout.class);
        userInfoAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view); }
        });
        // The head icon also routes to onViewClicked, where it opens the photo dialog.
        view = Utils.findRequiredView(source, R.id.user_info_head_icon_iv, "field 'mUserInfoHeadIconIv' and method 'onViewClicked'");
        target.mUserInfoHeadIconIv = Utils.castView(view, R.id.user_info_head_icon_iv, "field 'mUserInfoHeadIconIv'", CircleImageView.class);
        userInfoHeadIconIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view); }
        });
        target.mUserInfoNickNameTv = Utils.findRequiredViewAsType(source, R.id.user_info_nick_name_tv, "field 'mUserInfoNickNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // A second unbind throws IllegalStateException because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the views be released while the activity object lives on;
        // any code reaching them after unbind sees null.
        target.mUserInfoNameRl = null;
        target.mUserInfoGenderIv = null;
        target.mUserInfoGenderTv = null;
        target.mUserInfoGenderRl = null;
        target.mUserInfoSignNameTv = null;
        target.mUserInfoSignNameRl = null;
        target.mUserInfoSchoolTv = null;
        target.mUserInfoSchoolRl = null;
        target.mUserInfoAddressTv = null;
        target.mUserInfoLocationRl = null;
        target.mUserInfoHeadIconIv = null;
        target.mUserInfoNickNameTv = null;

        // Removing the listeners drops the anonymous objects that hold target, so the views no
        // longer reference the activity.
        userInfoNameRlView.setOnClickListener(null);
        userInfoNameRlView = null;
        userInfoGenderRlView.setOnClickListener(null);
        userInfoGenderRlView = null;
        userInfoSignNameRlView.setOnClickListener(null);
        userInfoSignNameRlView = null;
        userInfoSchoolRlView.setOnClickListener(null);
        userInfoSchoolRlView = null;
        userInfoAddressRlView.setOnClickListener(null);
        userInfoAddressRlView = null;
        userInfoHeadIconIvView.setOnClickListener(null);
        userInfoHeadIconIvView = null;
    }
}
