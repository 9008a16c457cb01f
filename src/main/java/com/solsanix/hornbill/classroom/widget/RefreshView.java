/*
 * A pull-to-refresh header for the tkrefreshlayout library, made of one inflated TextView. Each
 * callback from the layout only changes its hint text through the steps of pull, release, loading
 * and done, and reset shows the pull hint again.
 */
package com.solsanix.hornbill.classroom.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.solsanix.hornbill.classroom.R;

/**
 * 下拉刷新头：以文字提示下拉、释放、刷新中、完成
 */
public class RefreshView implements IHeaderView {

    private final TextView tipTv;

    public RefreshView(Context context) {
        // The view is inflated without a parent, so the layout's root must itself be a TextView
        // for this cast to succeed.
        tipTv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null);
    }

    @Override
    public View getView() {
        return tipTv;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // While fraction is below 1 the header has not yet been pulled to its full height, so the
        // pull hint stays. From 1 upward the release hint shows.
        tipTv.setText(fraction < 1f ? R.string.refresh_pull : R.string.refresh_release);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        tipTv.setText(R.string.refresh_pull);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        tipTv.setText(R.string.refresh_loading);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        tipTv.setText(R.string.refresh_done);
        // The end callback runs right after the text is set, with no finishing animation in
        // between.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        tipTv.setText(R.string.refresh_pull);
    }
}
