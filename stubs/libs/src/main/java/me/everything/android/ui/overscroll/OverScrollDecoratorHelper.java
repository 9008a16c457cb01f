// Stand-in for overscroll-decor's OverScrollDecoratorHelper: a plain decor with no bounce effect.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return new IOverScrollDecor() {
        };
    }
}
