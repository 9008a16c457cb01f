// Stand-in for tkrefreshlayout's IHeaderView: the pull-to-refresh header a TwinklingRefreshLayout shows.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** while pulled down; fraction = pulled distance / headHeight */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** released before reaching the refresh point */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** refreshing begins */
    void startAnim(float maxHeadHeight, float headHeight);

    /** refreshing ended; call animEndListener.onAnimEnd() when done */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
