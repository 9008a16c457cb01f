/*
 * Binds six views of a TeacherHomeWorkFragment: the list, the empty view and its assign button,
 * the release button, and the refresh and state layouts. Taps on both buttons go to the fragment's
 * onViewClicked. Lookups throw if an id is missing or a view has another type, so any layout
 * change must be matched here. unbind nulls the fields, detaches both listeners and clears the
 * target, and after that another call throws.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class TeacherHomeWorkFragment_ViewBinding implements Unbinder {
    private TeacherHomeWorkFragment target;

    /**
     * Kept for unbind, because the fragment's field for the same view is nulled before the
     * listeners are removed.
     */
    private View viewEmptyAssign;

    private View viewRelease;

    @UiThread
    public TeacherHomeWorkFragment_ViewBinding(final TeacherHomeWorkFragment target, View source) {
        this.target = target;

        View view;
        target.teacherHomeworkRv = Utils.findRequiredViewAsType(source, R.id.teacher_homework_rv, "field 'teacherHomeworkRv'", RecyclerView.class);
        // Found once as a View and then cast for the field, so the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.teacher_homework_empty_assign_tv, "field 'teacherHomeworkEmptyAssignTv' and method 'onViewClicked'");
        target.teacherHomeworkEmptyAssignTv = Utils.castView(view, R.id.teacher_homework_empty_assign_tv, "field 'teacherHomeworkEmptyAssignTv'", TextView.class);
        viewEmptyAssign = view;
        // Debounced: a tap that arrives before the main thread has finished with the previous one
        // does not reach onViewClicked, so it does not start another ReleaseHomeworkActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHomeworkEmptyLl = Utils.findRequiredViewAsType(source, R.id.teacher_homework_empty_ll, "field 'mHomeworkEmptyLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.teacher_homework_release_tv, "field 'mReleaseTv' and method 'onViewClicked'");
        target.mReleaseTv = Utils.castView(view, R.id.teacher_homework_release_tv, "field 'mReleaseTv'", TextView.class);
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherHomeWorkFragment target = this.target;
        // Throws on a second unbind because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teacherHomeworkRv = null;
        target.teacherHomeworkEmptyAssignTv = null;
        target.mHomeworkEmptyLl = null;
        target.mReleaseTv = null;
        target.refreshLayout = null;
        target.stateLayout = null;

        // Removing the listeners drops their reference to the fragment, which they hold through
        // target.
        viewEmptyAssign.setOnClickListener(null);
        viewEmptyAssign = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
    }
}
