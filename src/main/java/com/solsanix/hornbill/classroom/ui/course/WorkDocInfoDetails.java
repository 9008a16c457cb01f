/*
 * Activity that shows one teaching-research article as a web page in a WebView, chosen by an
 * integer id and titled from the intent extras that goToWorkDocInfoDetails puts in. initWidget
 * reads the extras, adds the back and share toolbar actions, creates the share dialog and
 * configures the WebView. startInvoke shows the loading view and loads the page URL built from the
 * id. The loading view remains until the WebViewClient's onPageFinished swaps in the content
 * frame. Sharing builds a web share item for the same URL, with the title and a fixed description,
 * and only logs the result.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 教研动态详情页
 */
public class WorkDocInfoDetails extends BaseActivity {

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;

    private ShareDialog shareDialog;
    /**
     * Taken from the "id" extra, or GAPP.NormalInt when absent; it forms both the loaded URL and
     * the shared URL.
     */
    private int id;
    /**
     * It is null if the activity was started without a "title" extra, and it is then passed as
     * null to the toolbar and the share item.
     */
    private String title;
    final String TAG = "WorkDocInfoDetails";


    @Override
    protected int getLayoutResId() {
        return R.layout.h5_details;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void initWidget() {
        id = getIntent().getIntExtra("id", GAPP.NormalInt);
        title = getIntent().getStringExtra("title");
        toolbarUtil.setTitle(title);
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        //分享
        toolbarUtil.setRightImage(R.mipmap.btn_basic_share).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Created once here and reused by every share() call.
        shareDialog = new ShareDialog(this);
        // settingWebView installs the client whose onPageFinished ends the loading state, so it
        // has to be in place before startInvoke loads the URL.
        settingWebView();
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        if (null != mWebView) {
            // %1$d writes the id in decimal; for example, id 42 loads page 42.html under the
            // WorkDocInfo path.
            mWebView.loadUrl(String.format("http://docs.example/html/WorkDocInfo/%1$d.html", id));
        }
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry simply reloads the same URL through startInvoke.
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * 设置WebView
     */
    protected void settingWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);                                                         //支持js
        settings.setSupportZoom(true);                                                               //支持缩放
        settings.setUseWideViewPort(true);                                                           //将图片调整到适合webview的大小
        settings.setAllowContentAccess(true);                                                        // 是否可访问Content Provider的资源，默认值 true
        settings.setBuiltInZoomControls(true);                                                       //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);                                                      //隐藏原生的缩放控件
        settings.setNeedInitialFocus(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);                      //支持内容重新布局
        settings.setLoadWithOverviewMode(true);                                                      //缩放至屏幕的大小
        // On KitKat and later, a cached copy is served whenever one exists, even if stale. Older
        // versions instead turn on DOM storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);                              //优先使用缓存
        } else {
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
        }
        settings.setAllowFileAccess(true);                                                          //支持文件协议
        settings.setAllowFileAccessFromFileURLs(false);                                             //file协议页面中的js不可访问其他本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);                                        //file协议页面不可跨域访问
        mWebView.setWebViewClient(getWebViewClient());                                              //设置拦截器
        // The chrome client only passes progress to the default handling, so no progress is shown
        // on screen.
        mWebView.setWebChromeClient(new WebChromeClient() {                                         //设置进度
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        // A transparent background, with its drawable's alpha also set to 0, lets the layout
        // behind show through until the page draws.
        mWebView.setBackgroundColor(Color.TRANSPARENT);//设置背景色
        if (mWebView.getBackground() != null) {
            mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        }
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding with the page.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is the only place the loading view is replaced, and it happens for every
                // finished page load.
                stateLayout.showCustomView(contentFl);
            }
        };
    }

    /**
     * Starts the activity with the two extras that initWidget reads back.
     */
    public static void goToWorkDocInfoDetails(Context context, int id, String title) {
        Intent intent = new Intent(context, WorkDocInfoDetails.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the child views of the WebView and the banner
        // layout.
        mWebView.removeAllViews();
        bannerLayout.removeAllViews();
    }

    private void share() {
        // Built with the same format as the loaded page, so the shared link opens the article
        // being viewed.
        String webUrl=String.format("http://docs.example/html/WorkDocInfo/%1$d.html", id);
        UMWeb web = new UMWeb(webUrl);
        web.setThumb(new UMImage(this, "http://static.example/Resource/logo.png"));  //缩略图
        web.setTitle(title);//标题
        String shareContent="启航教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与启航智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！";
        web.setDescription(shareContent);//描述

        // The three share outcomes are only logged under TAG; the screen does not change in any of
        // them.
        shareDialog.share(new ShareAction(this).withMedia(web), new ShareDialog.OnshareResultListener() {
            @Override
            public void onResult(int shareType) {
                LogUtil.d(TAG, "分享成功");
            }

            @Override
            public void onError(int shareType) {
                LogUtil.d(TAG, "分享失败");
            }

            @Override
            public void onCancle(int shareType) {
                LogUtil.d(TAG, "分享取消");
            }
        });
        shareDialog.show();

    }

}
