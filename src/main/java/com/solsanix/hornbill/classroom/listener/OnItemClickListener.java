/*
 * Callback for a tapped list item, given its data and position.
 */
package com.solsanix.hornbill.classroom.listener;

public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);
}
