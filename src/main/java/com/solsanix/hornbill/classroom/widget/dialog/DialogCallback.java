/*
 * Callback that delivers one selected value of type T to its caller.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

/**
 * 选择回调
 */
public interface DialogCallback<T> {
    void selectResult(T object);
}
