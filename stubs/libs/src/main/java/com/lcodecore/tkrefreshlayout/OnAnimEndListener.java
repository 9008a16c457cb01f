// Stand-in for tkrefreshlayout's OnAnimEndListener: an IHeaderView tells its finish animation ended.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
