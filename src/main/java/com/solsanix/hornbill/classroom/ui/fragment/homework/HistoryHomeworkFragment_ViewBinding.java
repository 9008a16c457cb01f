/*
 * Finds the history list, the refresh layout and the state layout of a HistoryHomeworkFragment by
 * id and writes them into its fields. No click listeners are set. Each lookup throws if an id is
 * missing or a view has another type. unbind nulls the three fields and the target, so calling it
 * a second time throws IllegalStateException.
 */
package com.solsanix.hornbill.classroom.ui.fragment.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class HistoryHomeworkFragment_ViewBinding implements Unbinder {
    private HistoryHomeworkFragment target;

    @UiThread
    public HistoryHomeworkFragment_ViewBinding(HistoryHomeworkFragment target, View source) {
        this.target = target;

        target.mHistoryHomeworkRv = Utils.findRequiredViewAsType(source, R.id.history_homework_rv, "field 'mHistoryHomeworkRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryHomeworkFragment target = this.target;
        // The first unbind leaves target null, and this guard turns any later call into an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryHomeworkRv = null;
        target.refreshLayout = null;
        target.stateLayout = null;
    }
}
