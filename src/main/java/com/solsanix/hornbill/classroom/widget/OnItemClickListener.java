/*
 * Callback for a tap on a list row, given the row's position.
 */
package com.solsanix.hornbill.classroom.widget;

/**
 * 列表行点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
