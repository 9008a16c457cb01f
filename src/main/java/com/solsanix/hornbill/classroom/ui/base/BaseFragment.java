/*
 * Template fragment: onCreateView inflates the subclass's layout, and onViewCreated then calls
 * initWidget followed by startInvoke. setNetStateUI lets subclasses switch a StateLayout to its
 * no-network view.
 */
package com.solsanix.hornbill.classroom.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.utils.NetWorkUtils;

/**
 * base fragment：子类在 super.onCreateView 之后绑定控件，initWidget/startInvoke 在视图创建完成后执行
 */

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initWidget runs before startInvoke, so widgets are set up before any loading starts.
        initWidget();
        startInvoke();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initWidget();

    protected abstract void startInvoke();

    /**
     * 无网络时显示无网络视图
     *
     * @param stateLayout
     */
    protected void setNetStateUI(StateLayout stateLayout) {
        // A null layout, a fragment with no context, or a connected device leaves the layout
        // unchanged.
        if (stateLayout != null && getContext() != null && !NetWorkUtils.isNetworkConnected(getContext()))
            stateLayout.showNoNetworkView();
    }
}
