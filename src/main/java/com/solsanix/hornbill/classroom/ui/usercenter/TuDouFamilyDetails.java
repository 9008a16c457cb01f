/*
 * Shows one TuDouFamily entry as a web page under a toolbar and lets the user share it.
 * goToTuDouFamilyDetails puts the entry into an Intent. initWidget reads it back, sets the toolbar
 * title, back and share buttons, creates the share dialog and configures the WebView. startInvoke
 * shows the loading state and loads the entry's download URL, and the WebViewClient switches the
 * state layout to the content frame once the page finishes. startInvoke and share both read
 * beanInfo, and share also uses shareDialog, so both need initWidget to have run first.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.sina.weibo.sdk.utils.LogUtil;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.TuDouFamily;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * TuDouFamily 详情
 */
public class TuDouFamilyDetails extends BaseActivity {
    /**
     * Log tag passed to LogUtil in the share result callbacks.
     */
    final String TAG = "TuDouFamilyDetails";
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    /**
     * Entry shown by this screen, set in initWidget from the Intent extra; its name, download URL,
     * image key and description feed the title, page and share card.
     */
    private TuDouFamily beanInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.h5_details;
    }

    @Override
    protected void initWidget() {
        // The key must match the one used in goToTuDouFamilyDetails; without that extra the cast
        // yields null and the next line throws.
        beanInfo = (TuDouFamily) getIntent().getSerializableExtra("TuDouFamily");
        toolbarUtil.setTitle(beanInfo.getName());
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarUtil.setRightImage(R.mipmap.btn_basic_share).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        shareDialog = new ShareDialog(this);
        // 设置webview
        settingWebView();


    }

    @Override
    protected void startInvoke() {
        // 显示动画
        initLoadingTip();
        if (mWebView != null) {
            // The loading view shown just before stays up until onPageFinished replaces it with
            // the content frame.
            mWebView.loadUrl(beanInfo.getDownloadUrl());
        }

    }


    /**
     * 初始化加载提示
     */
    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        // Retry reshows the loading view and reruns startInvoke, which calls this method again and
        // registers a fresh listener before reloading the URL.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // 重新请求网络
                stateLayout.showLoadingView();
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }


    /**
     * webview设置
     */
    protected void settingWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setNeedInitialFocus(true);
        /*
         * 支持内容重新布局
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        /*
         * 优先使用缓存
         */
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above a cached copy is used whenever one exists, even if stale, and
            // the network only when nothing is cached; older versions keep the default cache mode
            // and enable DOM storage instead.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // 使网页背景透明
        mWebView.setBackgroundColor(0);
        if (mWebView.getBackground() != null)
            mWebView.getBackground().setAlpha(0);
    }

    // 创建webviewclient对象
    protected WebViewClient getWebViewClient() {
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request instead of proceeding with the load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once a page finishes loading, the loading view gives way to the frame holding
                // the WebView.
                stateLayout.showCustomView(contentFl);
            }

        };
        return client;
    }

    /**
     * Entry point for other screens: passes the entry as a Serializable extra under the key
     * initWidget reads.
     */
    public static void goToTuDouFamilyDetails(Context context, TuDouFamily bean) {
        Intent intent = new Intent(context, TuDouFamilyDetails.class);
        intent.putExtra("TuDouFamily", bean);
        context.startActivity(intent);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are detached before the WebView is destroyed; mWebView is read after
        // super.onDestroy, so it must still be bound at that point.
        mWebView.removeAllViews();
        mWebView.destroy();
        bannerLayout.removeAllViews();
    }

    private ShareDialog shareDialog;


    /**
     * 分享
     */
    private void share() {
        // The shared card links to the same download URL the WebView loads, with a thumbnail built
        // by appending the entry's image key to a fixed CDN base.
        UMWeb web = new UMWeb(beanInfo.getDownloadUrl());
        web.setThumb(new UMImage(this, "http://cdn-share.example/" + beanInfo.getImgKey()));
        web.setTitle(beanInfo.getName());
        web.setDescription(beanInfo.getDescription());
        // The result callbacks only log success, failure or cancel; the dialog is shown only after
        // the action has been attached.
        shareDialog.share(new ShareAction(this).withMedia(web),
                new ShareDialog.OnshareResultListener() {
                    @Override
                    public void onResult(int type) {
                        LogUtil.d(TAG, "分享成功");
                    }

                    @Override
                    public void onError(int types) {
                        LogUtil.d(TAG, "分享失败");
                    }

                    @Override
                    public void onCancle(int types) {
                        LogUtil.d(TAG, "分享取消");
                    }
                });
        shareDialog.show();
    }

}
