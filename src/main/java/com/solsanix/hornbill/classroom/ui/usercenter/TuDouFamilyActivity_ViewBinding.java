/*
 * Binds the RecyclerView and StateLayout fields of TuDouFamilyActivity to the views with the
 * matching ids, and clears them again on unbind.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

public class TuDouFamilyActivity_ViewBinding implements Unbinder {
    private TuDouFamilyActivity target;

    @UiThread
    public TuDouFamilyActivity_ViewBinding(TuDouFamilyActivity target) {
        // Looks views up from the window's decor view, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuDouFamilyActivity_ViewBinding(TuDouFamilyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type; the quoted field name
        // appears in that error.
        target.mTuDouFamilyRv = Utils.findRequiredViewAsType(source, R.id.tu_dou_family_rv, "field 'mTuDouFamilyRv'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuDouFamilyActivity target = this.target;
        // Calling unbind twice is an error, because the target reference is dropped on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTuDouFamilyRv = null;
        target.stateLayout = null;
    }
}
