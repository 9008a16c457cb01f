/*
 * Shows a web page given by URL in a transparent WebView, with a loading/no-network state layout
 * and a share button. goToBannerDetails puts url, name, typeId and relationID into the intent.
 * initWidget sets up the WebView and reads those extras. startInvoke shows the loading view and
 * loads the page, and the content is shown when loading finishes. Sharing builds a music, video or
 * web card depending on typeId. The base class binds views before initWidget runs, so mWebView is
 * usable there.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.sina.weibo.sdk.utils.LogUtil;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * banner详情页
 */
public class BannerDetails extends BaseActivity {
    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_left)
    ImageView ibLeft;
    @BindView(R.id.ib_right)
    ImageView ibRight;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    /**
     * Hides the base class's public field of the same name; setNetStateUI stores the layout into
     * the base one.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Loaded by startInvoke and shared as-is for any typeId other than 2 or 3.
     */
    private String pageUrl;//页面的url
    String TAG = "BannerDetails";
    private ShareDialog shareDialog;
    private String name;
    private int typeId;
    /**
     * Used with typeId to build the shared page address.
     */
    private int relationID;

    @Override
    protected int getLayoutResId() {
        return R.layout.h5_transparent_details;
    }

    @Override
    protected void initWidget() {
        // Created before the WebView setup; share relies on it.
        shareDialog = new ShareDialog(this);
        settingWebView();
        pageUrl = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");//banner的name
        // Missing typeId or relationID extras fall back to GAPP.NormalInt.
        typeId = getIntent().getIntExtra("typeId", GAPP.NormalInt);
        relationID = getIntent().getIntExtra("relationID", GAPP.NormalInt);
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        // The page loads only if the layout provided a WebView.
        if (mWebView != null) mWebView.loadUrl(pageUrl);
    }

    private void initLoadingTip() {
        // Loading is shown first; setNetStateUI may then switch it to the no-network view when
        // offline.
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows loading and runs startInvoke again, which shows loading once more
                // and reloads the URL.
                stateLayout.showLoadingView();
                startInvoke();
            }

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
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//激活Web页面中的JavaScript
        mWebSettings.setSupportZoom(true);// 设置出现缩放工具
        mWebSettings.setUseWideViewPort(true);// 扩大比例的缩放
        mWebSettings.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        mWebSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放,不显示控件，默认为false
        mWebSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        mWebSettings.setNeedInitialFocus(true);// 当WebView调用requestFocus时为webview设置节点
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // From KitKat on, cached content is used when present, with the network as fallback. Below
        // KitKat, DOM storage and file access are turned on instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        else {
            mWebSettings.setDomStorageEnabled(true);//启用DOM storage
            mWebSettings.setAllowFileAccess(true);//可以读取文件缓存
        }
        // File access is turned on for all versions, while pages loaded from file URLs are denied
        // access to other files and origins.
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // Subclasses can supply their own client through getWebViewClient.
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            //WebChromeClient帮助WebView处理Javascript的对话框，网站图标，网站title，加载进度等

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //设置WebView背景透明
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Also clears the alpha of any background drawable.
        if (mWebView.getBackground() != null)
            mWebView.getBackground().setAlpha(0);
    }

    /**
     * 子类可重写以实现自己的WebViewClient
     *
     * @return
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书校验失败时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Replaces the loading view with the WebView's container once the page finishes.
                stateLayout.showCustomView(contentFl);
            }
        };
    }

    /**
     * Launcher; every value read in initWidget is put into the intent here.
     */
    public static void goToBannerDetails(Context context, String url, String name, int typeId, int relationID) {
        Intent intent = new Intent(context, BannerDetails.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("typeId", typeId);
        intent.putExtra("relationID", relationID);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView's and banner layout's child views when the screen is destroyed.
        mWebView.removeAllViews();
        bannerLayout.removeAllViews();
    }

    @OnClick({R.id.ib_left, R.id.ib_right, R.id.tv_title})
    public void onViewClicked(View view) {
        // The title click is matched but does nothing.
        switch (view.getId()) {
            case R.id.ib_left:
                onBackPressed();
                finish();
                break;
            case R.id.ib_right:
                share();
                break;
            case R.id.tv_title:
                break;
        }
    }

    /**
     * 分享当前页面
     */
    private void share() {
        ShareAction shareAction;
        String shareUrl = GAPP.Empty;
        // typeId 3 shares as music and typeId 2 as video, each pointing at a page built from
        // relationID. For example, relationID 42 fills %1$d, giving a path ending in 42.html. Any
        // other typeId shares pageUrl as a web link.
        switch (typeId) {
            case 3://故事
                shareUrl = String.format("http://admin.learning.example/html/OfficialStory/%1$d.html", relationID);
                UMusic umMusic = new UMusic(shareUrl);
                umMusic.setThumb(new UMImage(this, "http://api.learning.example/Resource/logo.png"));
                umMusic.setTitle(name);
                umMusic.setDescription("启明教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与启明智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");
                shareAction = new ShareAction(this).withMedia(umMusic);
                break;
            case 2://课程视频
                shareUrl = String.format("http://admin.learning.example/html/Course/%1$d.html", relationID);
                UMVideo videoUrl = new UMVideo(shareUrl);
                videoUrl.setThumb(new UMImage(this, "http://api.learning.example/Resource/logo.png"));
                videoUrl.setTitle(name);
                videoUrl.setDescription("启明教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与启明智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");
                shareAction = new ShareAction(this).withMedia(videoUrl);
                break;
            default:
                shareUrl = pageUrl;
                UMWeb umWeb = new UMWeb(shareUrl);
                umWeb.setThumb(new UMImage(this, "http://api.learning.example/Resource/logo.png"));
                umWeb.setTitle(name);
                umWeb.setDescription("启明教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与启明智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");
                shareAction = new ShareAction(this).withMedia(umWeb);
                break;
        }

        // Share results are only logged, whether the share succeeds, fails or is cancelled.
        shareDialog.share(shareAction, new ShareDialog.OnshareResultListener() {
            @Override
            public void onResult(int platformInt) {
                LogUtil.d(TAG, "分享成功");
            }

            @Override
            public void onError(int platformInt) {
                LogUtil.d(TAG, "分享失败");
            }

            @Override
            public void onCancle(int platformint) {
                LogUtil.d(TAG, "分享取消");
            }
        });
        // Shown after the action and listener are set.
        shareDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so initWidget and startInvoke have already used the
        // base-class bindings by this point.
        ButterKnife.bind(this);
    }
}
