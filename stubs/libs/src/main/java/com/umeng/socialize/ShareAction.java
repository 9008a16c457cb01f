// Stand-in for Umeng share's ShareAction (a share service): share() hands the title, description
// and link to the system share sheet (ACTION_SEND chooser) and reports onStart and onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Umeng shares to the set platform and reports its reply; this stub ignores the platform and
     * calls onResult once the chooser opens, never onError or onCancel.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (media.getTitle() != null) {
            text.append(media.getTitle()).append('\n');
        }
        if (media.getDescription() != null) {
            text.append(media.getDescription()).append('\n');
        }
        text.append(media.toUrl());
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, media.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, media.getTitle()));
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
