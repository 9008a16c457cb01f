/*
 * Wires a StudentClassFragment to its inflated layout. The constructor looks up seven views by
 * resource id, stores each one in a field of the fragment, and attaches debounced click listeners
 * to the two clickable views. unbind reverses this by nulling the fragment's view fields and
 * detaching both listeners, and it may succeed only once per binding.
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

public class StudentClassFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value marks the binding as released.
     */
    private StudentClassFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View view7f09016c;

    private View view7f090169;

    @UiThread
    public StudentClassFragment_ViewBinding(final StudentClassFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, and castView throws if the view is not a
        // TextView, so a layout mismatch fails here rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.parent_empty_create_class_tv, "field 'mEmptyCreateClassTv' and method 'onViewClicked'");
        target.mEmptyCreateClassTv = Utils.castView(view, R.id.parent_empty_create_class_tv, "field 'mEmptyCreateClassTv'", TextView.class);
        view7f09016c = view;
        // Both clickable views forward the clicked view to the same onViewClicked, so that view
        // argument is what tells them apart; the debouncing listener filters rapid repeated
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mClassEmptyLl = Utils.findRequiredViewAsType(source, R.id.parent_class_empty_ll, "field 'mClassEmptyLl'", LinearLayout.class);
        target.mClassRv = Utils.findRequiredViewAsType(source, R.id.parent_class_rv, "field 'mClassRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.parent_class_create_class_ll, "field 'mClassCreateClassLl' and method 'onViewClicked'");
        target.mClassCreateClassLl = Utils.castView(view, R.id.parent_class_create_class_ll, "field 'mClassCreateClassLl'", LinearLayout.class);
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mClassContentLl = Utils.findRequiredViewAsType(source, R.id.parent_class_content_ll, "field 'mClassContentLl'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentClassFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyCreateClassTv = null;
        target.mClassEmptyLl = null;
        target.mClassRv = null;
        target.mClassCreateClassLl = null;
        target.mClassContentLl = null;
        target.refreshLayout = null;
        target.stateLayout = null;

        // Removing the listeners releases the anonymous classes, each of which holds a reference
        // to the fragment.
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
    }
}
