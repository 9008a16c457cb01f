// Stand-in for overscroll-decor's IOverScrollDecor: the decor set on a view (the stand-in adds no effect).
package me.everything.android.ui.overscroll;

public interface IOverScrollDecor {
}
