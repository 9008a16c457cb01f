/*
 * The standard share sheet with its title text changed to the share-app string, after the parent
 * has built the layout.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;

/**
 * “我的”页分享应用的面板
 */
public class UserCenterShareDialog extends ShareDialog {

    public UserCenterShareDialog(Activity activity) {
        super(activity);
        ((TextView) findViewById(R.id.share_title_tv)).setText(R.string.share_app_to);
    }
}
