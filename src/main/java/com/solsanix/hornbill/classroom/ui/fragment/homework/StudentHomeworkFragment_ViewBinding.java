/*
 * Binds a StudentHomeworkFragment to its view tree. Five views are found by id and cast to their
 * field types, and the empty-state text view gets a debounced click listener that calls the
 * fragment's onViewClicked. unbind clears those fields and the listener, and it throws if called a
 * second time.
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

public class StudentHomeworkFragment_ViewBinding implements Unbinder {
    private StudentHomeworkFragment target;

    /**
     * The one clickable view, held so unbind can detach its listener.
     */
    private View view7f09016d;

    @UiThread
    public StudentHomeworkFragment_ViewBinding(final StudentHomeworkFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, so every field
        // is non-null once the constructor returns.
        target.mHomeworkEmptyLl = Utils.findRequiredViewAsType(source, R.id.student_homework_empty_ll, "field 'mHomeworkEmptyLl'", LinearLayout.class);
        target.studentHomeworkRv = Utils.findRequiredViewAsType(source, R.id.student_homework_rv, "field 'studentHomeworkRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.student_homework_empty_assign_tv, "field 'studentHomeworkEmptyAssignTv' and method 'onViewClicked'");
        target.studentHomeworkEmptyAssignTv = Utils.castView(view, R.id.student_homework_empty_assign_tv, "field 'studentHomeworkEmptyAssignTv'", TextView.class);
        view7f09016d = view;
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
        StudentHomeworkFragment target = this.target;
        // target is nulled just below, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeworkEmptyLl = null;
        target.studentHomeworkRv = null;
        target.studentHomeworkEmptyAssignTv = null;
        target.refreshLayout = null;
        target.stateLayout = null;

        // Dropping the listener releases the anonymous class that holds the fragment.
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
    }
}
