/*
 * Callback for a tap on a button in a list, passing the button, the list and the tapped index.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

import android.widget.Button;

import java.util.List;

public interface DialogOnItemClickListener {
    void onItemClick(Button button, List list, int position);
}
