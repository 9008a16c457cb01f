/*
 * Connects the list, the publish entry, the refresh layout and the state layout of
 * ClassMessageListActivity to its fields, and sends debounced clicks on the publish entry to
 * onViewClicked. unbind clears those fields and the one listener, and may run only once.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;

public class ClassMessageListActivity_ViewBinding implements Unbinder {
    private ClassMessageListActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's mReleaseNotifyMessageLl
     * field has already been nulled.
     */
    private View view2131689778;

    @UiThread
    public ClassMessageListActivity_ViewBinding(ClassMessageListActivity target) {
        // Searches from the window's decor view, so the ids may be anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassMessageListActivity_ViewBinding(final ClassMessageListActivity target, View source) {
        this.target = target;

        target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.class_message_rv, "field 'mMessageRv'", RecyclerView.class);
        // The view is found untyped so the same instance can be cast into the field and also given
        // the listener. A missing view throws an IllegalStateException that names both.
        View view = Utils.findRequiredView(source, R.id.release_notify_message_ll, "field 'mReleaseNotifyMessageLl' and method 'onViewClicked'");
        target.mReleaseNotifyMessageLl = Utils.castView(view, R.id.release_notify_message_ll, "field 'mReleaseNotifyMessageLl'", LinearLayout.class);
        view2131689778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing view or a wrong class throws here at bind time instead of causing a later
        // NullPointerException in the activity.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassMessageListActivity target = this.target;
        // target is null only after a previous unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageRv = null;
        target.mReleaseNotifyMessageLl = null;
        target.refreshLayout = null;
        target.stateLayout = null;

        // Uses the saved view, because the activity's field was nulled just above; the saved
        // reference is then dropped too.
        view2131689778.setOnClickListener(null);
        view2131689778 = null;
    }
}
