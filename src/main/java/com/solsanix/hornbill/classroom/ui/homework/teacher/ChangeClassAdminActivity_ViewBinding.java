/*
 * Connects the two inputs and the confirm button of ChangeClassAdminActivity's layout to its
 * fields and sends confirm-button clicks, debounced, to onViewClicked. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsanix.hornbill.classroom.R;

public class ChangeClassAdminActivity_ViewBinding implements Unbinder {
    private ChangeClassAdminActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's confirmChangeTv field has
     * already been nulled.
     */
    private View view2131689740;

    @UiThread
    public ChangeClassAdminActivity_ViewBinding(ChangeClassAdminActivity target) {
        // Searches from the window's decor view, so the ids may be anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeClassAdminActivity_ViewBinding(final ChangeClassAdminActivity target, View source) {
        this.target = target;

        target.newAdminIdEt = Utils.findRequiredViewAsType(source, R.id.new_admin_id_et, "field 'newAdminIdEt'", EditText.class);
        target.newAdminTeacherNameEt = Utils.findRequiredViewAsType(source, R.id.new_admin_teacher_name_et, "field 'newAdminTeacherNameEt'", EditText.class);
        // Throws an IllegalStateException, naming the field and the method, if the view is missing
        // or is not a TextView.
        View view = Utils.findRequiredView(source, R.id.confirm_change_tv, "field 'confirmChangeTv' and method 'onViewClicked'");
        target.confirmChangeTv = Utils.castView(view, R.id.confirm_change_tv, "field 'confirmChangeTv'", TextView.class);
        view2131689740 = view;
        // Debounced, so a rapid double tap triggers only one transfer request through
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeClassAdminActivity target = this.target;
        // target is null only after a previous unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newAdminIdEt = null;
        target.newAdminTeacherNameEt = null;
        target.confirmChangeTv = null;

        // Uses the saved view because target.confirmChangeTv was nulled just above.
        view2131689740.setOnClickListener(null);
        view2131689740 = null;
    }
}
