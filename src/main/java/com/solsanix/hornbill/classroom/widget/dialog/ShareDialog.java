/*
 * A full-width sheet at the bottom of the screen that closes on an outside touch. share() only
 * stores the prepared ShareAction and the listener and does not show the sheet. Tapping a platform
 * option closes the sheet, sets that platform and a callback on the stored action, and starts the
 * share. The callback reports each outcome as the matching Constants code, so the listener learns
 * the platform but not the content.
 */
package com.solsanix.hornbill.classroom.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.Constants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 底部分享面板：微信、朋友圈、QQ、微博；结果按平台编号（Constants.SHARE_*）回调
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private ShareAction shareAction;
    private OnshareResultListener resultListener;

    public ShareDialog(Activity activity) {
        super(activity, R.style.bottomShareDialogStyle);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null, so the gravity and size are applied only when a window
        // exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.share_wx_tv).setOnClickListener(this);
        findViewById(R.id.share_friend_tv).setOnClickListener(this);
        findViewById(R.id.share_qq_tv).setOnClickListener(this);
        findViewById(R.id.share_sina_tv).setOnClickListener(this);
    }

    /**
     * Must be called before an option is tapped. A later call replaces both values, and without an
     * action a tap only closes the sheet.
     */
    public void share(ShareAction shareAction, OnshareResultListener resultListener) {
        this.shareAction = shareAction;
        this.resultListener = resultListener;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes on every tap, even when no action has been set.
        dismiss();
        if (shareAction == null) return;
        switch (v.getId()) {
            case R.id.share_wx_tv:
                shareTo(SHARE_MEDIA.WEIXIN, Constants.SHARE_WX);
                break;
            case R.id.share_friend_tv:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, Constants.SHARE_FRIEND);
                break;
            case R.id.share_qq_tv:
                shareTo(SHARE_MEDIA.QQ, Constants.SHARE_QQ);
                break;
            case R.id.share_sina_tv:
                shareTo(SHARE_MEDIA.SINA, Constants.SHARE_SINA);
                break;
        }
    }

    private void shareTo(SHARE_MEDIA platform, final int shareType) {
        // The same ShareAction is reused, so each tap overwrites its platform and callback.
        shareAction.setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // resultListener is read when the result arrives, not when the share starts, so a
                // share() call in between changes which listener is told.
                if (resultListener != null) resultListener.onResult(shareType);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (resultListener != null) resultListener.onError(shareType);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (resultListener != null) resultListener.onCancle(shareType);
            }
        }).share();
    }

    public interface OnshareResultListener {
        void onResult(int shareType);

        void onError(int shareType);

        void onCancle(int shareType);
    }
}
