/*
 * Shows one course category page in a WebView, chosen by the id passed through
 * goToCategoryDetails, and lets the user share that page's link. initWidget reads the id and title
 * and sets up the toolbar, share dialog and WebView settings. startInvoke puts the state layout
 * into loading and loads the page. The WebViewClient switches the state layout to the content
 * frame when the page finishes, and the retry button runs startInvoke again.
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
 * 课程分类相关信息html5页面
 */

public class CategoryDetails extends BaseActivity{

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;

    final String TAG = "CategoryDetails";
    /**
     * Page id from the intent, or GAPP.NormalInt when absent; it is formatted into both the loaded
     * URL and the shared URL.
     */
    private int id;
    private String title;
    private ShareDialog shareDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.h5_details;
    }

    @Override
    protected void initWidget() {
        id = getIntent().getIntExtra("id", GAPP.NormalInt);
        title = getIntent().getStringExtra("title");

        toolbarUtil.setTitle(title);
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press runs first, then finish closes the activity as well.
                onBackPressed();
                finish();
            }
        });
        toolbarUtil.setRightImage(R.mipmap.btn_basic_share)
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });
        shareDialog = new ShareDialog(this);
        // Settings and clients are applied here, while the page itself is loaded in startInvoke.
        settingWebView();
    }

    @Override
    protected void startInvoke() {

        initLoadingTip();
        if (null != mWebView){
            // The id fills the %1$d slot, so an id of 12 gives a page path ending in 12.html.
            mWebView.loadUrl(String.format("http://admin.example/html/OfficialDocInfo/%1$d.html", id));
        }
    }

    private void initLoadingTip(){
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry shows the loading view again and reruns startInvoke, which reloads the
                // same page.
                startInvoke();
            }
            @Override
            public void loginClick() {

            }
        });
    }

    protected void settingWebView(){
        WebSettings websetting= mWebView.getSettings();
        websetting.setJavaScriptEnabled(true);
        websetting.setSupportZoom(true);
        websetting.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        websetting.setAllowContentAccess(true);//允许访问内容提供者
        websetting.setBuiltInZoomControls(true);
        websetting.setDisplayZoomControls(false);
        websetting.setNeedInitialFocus(true);
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websetting.setLoadWithOverviewMode(true);
        // From KitKat on, cached copies are used even when expired, and the network only when
        // nothing is cached. Older versions turn on DOM storage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            websetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            websetting.setDomStorageEnabled(true);
            websetting.setAllowFileAccess(true);
        }

        // These three file access lines run on every Android version, after the version branch.
        websetting.setAllowFileAccess(true); // 允许访问文件
        websetting.setAllowFileAccessFromFileURLs(false); //不允许文件URL中的JS访问其他文件
        websetting.setAllowUniversalAccessFromFileURLs(false);

        // The client from getWebViewClient drives the state layout, while the chrome client only
        // passes progress on to the default handling.
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // A transparent colour plus zero alpha on any background drawable lets the layout behind
        // the WebView show through.
        mWebView.setBackgroundColor(Color.TRANSPARENT);//设置成透明处理
        if(mWebView.getBackground() != null) {
            mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        }
    }

    protected WebViewClient getWebViewClient() { //设置在webview上都能接收到页面请求等回调信息
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            //-----SSL证书验证--------------
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load instead of letting it proceed.
                handler.cancel(); // 证书无效时拒绝加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Swaps the loading view for the content frame once the page has finished loading.
                stateLayout.showCustomView(contentFl);
            }
        };
    }

    public static void goToCategoryDetails(Context mActivity, int id,String title){
        Intent intent = new Intent(mActivity,CategoryDetails.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        mActivity.startActivity(intent);
    }

    @Override
    protected boolean showToolbar(){
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy releases the WebView, and all of this runs after
        // the superclass teardown.
        mWebView.removeAllViews();
        bannerLayout.removeAllViews();
        mWebView.destroy();
    }

    private void share(){

        // Uses the same format as startInvoke, so the shared link points at the page being viewed.
        String url = String.format("http://admin.example/html/OfficialDocInfo/%1$d.html", id);
        UMWeb web = new UMWeb(url);
        UMImage thumb =  new UMImage(this, "http://api.example/Resource/logo.png");
        web.setThumb(thumb);  //缩略图
        web.setTitle(title);//标题
        web.setDescription("示例教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与示例智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");//描述
        // All three result callbacks only write a debug log, and nothing else reacts to the
        // outcome.
        shareDialog.share(new ShareAction(this).withMedia(web), new ShareDialog.OnshareResultListener() {
            @Override
            public void onResult(int share_media) {
                LogUtil.d(TAG,"分享成功");
            }

            @Override
            public void onError(int share_media) {
                LogUtil.d(TAG,"分享失败");
            }

            @Override
            public void onCancle(int share_media) {
                LogUtil.d(TAG,"分享取消");
            }
        });
        // The share action is handed to the dialog first, then the dialog is shown.
        shareDialog.show();
    }

}
