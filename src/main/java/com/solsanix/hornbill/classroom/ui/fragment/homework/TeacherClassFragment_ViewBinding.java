/*
 * Binds seven views of a TeacherClassFragment: the empty-state group, the class list and its
 * container, the refresh and state layouts, and two create-class views. Taps on both create views
 * go to the fragment's onClickView. unbind nulls the fields first. It then detaches both listeners
 * through the View copies kept here, and after that it refuses a second call.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class TeacherClassFragment_ViewBinding implements Unbinder {
    private TeacherClassFragment target;

    /**
     * Needed by unbind, because target.mEmptyCreateClassTv is nulled before the listener is
     * removed.
     */
    private View viewEmptyCreate;

    private View viewCreate;

    @UiThread
    public TeacherClassFragment_ViewBinding(final TeacherClassFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field, after the cast, and the listener. The message names
        // both uses, so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.teacher_empty_create_class_tv, "field 'mEmptyCreateClassTv' and method 'onClickView'");
        target.mEmptyCreateClassTv = Utils.castView(view, R.id.teacher_empty_create_class_tv, "field 'mEmptyCreateClassTv'", TextView.class);
        viewEmptyCreate = view;
        // Debounced, so a tap that arrives before the main thread has finished with the previous
        // one is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both create views share onClickView, which tells them apart by the id of p0.
                target.onClickView(p0);
            }
        });
        target.mClassEmptyLl = Utils.findRequiredViewAsType(source, R.id.teacher_class_empty_ll, "field 'mClassEmptyLl'", LinearLayout.class);
        target.mClassRv = Utils.findRequiredViewAsType(source, R.id.teacher_class_rv, "field 'mClassRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.teacher_class_create_class_ll, "field 'mCreateClassLl' and method 'onClickView'");
        target.mCreateClassLl = Utils.castView(view, R.id.teacher_class_create_class_ll, "field 'mCreateClassLl'", LinearLayout.class);
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mClassContentLl = Utils.findRequiredViewAsType(source, R.id.teacher_class_content_ll, "field 'mClassContentLl'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherClassFragment target = this.target;
        // Guards against a second unbind; target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyCreateClassTv = null;
        target.mClassEmptyLl = null;
        target.mClassRv = null;
        target.mCreateClassLl = null;
        target.mClassContentLl = null;
        target.refreshLayout = null;
        target.stateLayout = null;

        // Detaching the listener drops the anonymous class that captures the fragment.
        viewEmptyCreate.setOnClickListener(null);
        viewEmptyCreate = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
    }
}
