/*
 * Looks up four views by id under the activity's decor view, or under a given root, and stores
 * them in WorkDocInfoDetails' fields after checking that each exists and has the expected type. No
 * click listeners are attached. unbind nulls the four fields and can succeed only once.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;

public class WorkDocInfoDetails_ViewBinding implements Unbinder {
    private WorkDocInfoDetails target;

    @UiThread
    public WorkDocInfoDetails_ViewBinding(WorkDocInfoDetails target) {
        // The decor view is the search root, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkDocInfoDetails_ViewBinding(WorkDocInfoDetails target, View source) {
        this.target = target;

        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkDocInfoDetails target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerLayout = null;
        target.mWebView = null;
        target.stateLayout = null;
        target.contentFl = null;
    }
}
