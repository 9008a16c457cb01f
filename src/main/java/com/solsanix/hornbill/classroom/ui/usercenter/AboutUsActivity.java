/*
 * Shows a fixed web page in a WebView, with a StateLayout that shows a loading view until the page
 * is done. initWidget sets up the toolbar and configures the WebView, including the WebViewClient
 * that later ends the loading state. startInvoke shows the loading view, registers a retry handler
 * and loads the page. When loading finishes, onPageFinished switches the StateLayout to the
 * content frame. A retry calls startInvoke again, which runs the same loading path from the start.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;

    @Override
    protected int getLayoutResId() {
        return R.layout.h5_details;
    }

    @Override
    protected void initWidget() {
        // The left button shows a back arrow and finishes the activity, and the toolbar title is
        // set to the page's fixed heading.
        toolbarUtil.setLeftBack().setTitle("关于我们");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onPageFinished in the client attached here is what replaces the loading view, so this
        // setup has to be in place before startInvoke loads the page.
        settingWebView();
    }

    @Override
    protected void startInvoke() {
        //默认显示加载状态
        initLoadingTip();
        // If the WebView was not bound, nothing is loaded and the loading view stays up.
        if(mWebView != null){
            mWebView.loadUrl("http://api.example/AppAboutUs.html");
        }
    }

    /**
     * Shows the loading view and passes stateLayout to the base class's setNetStateUI. Each retry
     * calls startInvoke, which calls this method again, so the refresh listener is set anew on
     * every attempt.
     */
    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retrying reloads the whole page through startInvoke rather than calling
                // WebView.reload.
                startInvoke();
            }

            // The StateLayout's login action has no work to do on this screen.
            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * 设置webview
     */
    protected void settingWebView() {
        //WebView加载web资源
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setSupportZoom(true);//支持缩放
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setNeedInitialFocus(true);
        // A single-column layout with overview mode fits the page width to the screen.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);


        // From KitKat on, the cache is used only while the page's own headers allow, so a changed
        // page is loaded again. Below KitKat, DOM storage is turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        } else {
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
        }
        // File access is turned on for every API level, but file URLs may reach neither other file
        // URLs nor other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebViewClient(getWebViewClient());
        //设置WebChrome客户端
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //解决背景透明
        mWebView.setBackgroundColor(0);
        if (mWebView.getBackground() != null) {
            // Setting the background color to 0 gives a fully transparent color, and the
            // background drawable's alpha is also set to 0, so whatever lies behind the WebView
            // shows through.
            mWebView.getBackground().setAlpha(0);
        }
    }

    /**
     * The method is protected, so a subclass can supply its own client. Any replacement must still
     * call stateLayout.showCustomView, or the loading view never goes away.
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                 // The StateLayout switches from the loading view to contentFl.
                 stateLayout.showCustomView(contentFl);
            }
        };
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed after super.onDestroy, once the activity is torn down; then the
        // WebView itself is destroyed.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content view. Until this runs, those
        // fields are null.
        ButterKnife.bind(this);
    }
}
