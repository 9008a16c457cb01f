/*
 * Tracks the page number and the request mode for a paged list. Callers call refreshPage or
 * loadMore before a request, and read getPageIndex and getPageSize to build it. They then pass the
 * number of items received to loadFinish, which decides whether a later loadMore may advance.
 */
package com.solsanix.hornbill.classroom.utils;

import android.content.Context;

import com.solsanix.hornbill.classroom.common.Constants;

/**
 * 分页帮助类：页码从 1 开始；下拉刷新回到第一页，上拉加载在上一页满页时翻到下一页
 */
public class PagerHelper {

    private final int firstPage;
    private final int pageSize;
    private int pageIndex;
    private boolean refresh = true;
    private boolean hasMore = true;

    public PagerHelper(Context context) {
        this(context, 1, Constants.PAGE_SIZE);
    }

    public PagerHelper(Context context, int pageIndex, int pageSize) {
        // Stored so that refreshPage returns to the page the helper started on, which need not be
        // 1.
        this.firstPage = pageIndex;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * 下拉刷新：回到第一页
     */
    public void refreshPage() {
        pageIndex = firstPage;
        refresh = true;
        hasMore = true;
    }

    /**
     * 上拉加载：还有下一页时翻页并返回 true，否则返回 false
     */
    public boolean loadMore() {
        if (!hasMore) return false;
        pageIndex++;
        refresh = false;
        return true;
    }

    /**
     * 一页加载完成：按本页条数记下是否还有下一页（满页即还有）；返回 true 表示这次是刷新（调用方结束下拉），false 表示加载更多（结束上拉）
     */
    public boolean loadFinish(int count) {
        // Example: with pageSize 10, a page of 10 items keeps hasMore true. A page of 7 sets it
        // false until the next refreshPage.
        hasMore = count >= pageSize;
        return refresh;
    }
}
