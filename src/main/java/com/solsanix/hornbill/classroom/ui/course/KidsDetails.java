/*
 * Shows one children's article in a WebView, with its title and quote shown above it, and lets the
 * user send a like for it. The static launcher puts the article id, title and quote into the
 * Intent, and initWidget reads them back. initWidget configures the WebView and its client.
 * startInvoke then shows the loading view and loads the page, and the client's onPageFinished
 * swaps the loading view for the content. The same id builds the page URL and goes with the like
 * request, and the id, title and quote fields are shared across these steps.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.flyco.systembar.SystemBarHelper;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class KidsDetails extends BaseActivity {

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.kids_details_ll)
    RelativeLayout kidsDetailsLl;
    @BindView(R.id.kids_title_tv)
    TextView kidsTitleTv;
    @BindView(R.id.kids_quote_tv)
    TextView kidsQuoteTv;
    /**
     * Both come from Intent extras written by goToKidsDetails and are only read in initWidget to
     * fill the two header texts.
     */
    private String title;
    private String quote;
    private ShareDialog shareDialog;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    /**
     * The article number, used both in the page URL and in the like request, so the two always
     * refer to the same article.
     */
    private int id;
    final String TAG = "KidsDetails";

    @Override
    protected int getLayoutResId() {
        return R.layout.kids_h5_details;
    }

    @Override
    protected void initWidget() {
        // When the extra is absent, GAPP.NormalInt is used, and that default then flows into the
        // URL and the like call unchanged.
        id = getIntent().getIntExtra("id", GAPP.NormalInt);
        title = getIntent().getStringExtra("title");
        quote = getIntent().getStringExtra("quote");
        shareDialog = new ShareDialog(this);
        // The WebView client must be installed before startInvoke calls loadUrl; only that
        // client's onPageFinished takes the screen out of the loading state.
        settingWebView();
        kidsTitleTv.setText(title);
        // The quote is inserted into the R.string.quote format, so the surrounding text comes from
        // resources and only the quote varies.
        kidsQuoteTv.setText(String.format(getString(R.string.quote), quote));
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        if (mWebView != null) {
            // %1$d inserts the integer id, so id 42 loads .../ArticlesInfo/42.html. The null check
            // skips the load if binding left no WebView.
            mWebView.loadUrl(String.format("http://articles.example/html/ArticlesInfo/%1$d.html", id));
        }
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        // Retry shows the loading view again and re-runs startInvoke, which calls back into this
        // method and reloads the same URL.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * Besides the WebView settings, this also sets the toolbar title, the status bar colour and
     * the back action, so it must run after the views are bound.
     */
    protected void settingWebView() {
        toolbarUtil.setTitle("课程详细");
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0f);
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back runs the normal back handling and then finish() as well, so the screen
                // closes either way.
                onBackPressed();
                finish();
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setNeedInitialFocus(true);
        // SINGLE_COLUMN layout together with wide viewport and overview mode fits the article to
        // the screen width instead of showing it at desktop width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // KITKAT and later serve cached pages before going to the network. Older releases instead
        // turn on DOM storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
        }

        // File access stays on for every API level, but the next two settings stop pages loaded
        // from file URLs from reading other files or other origins.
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

        // A transparent background with a zero-alpha background drawable lets the activity layout
        // behind the WebView show through while the page paints.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        if (mWebView.getBackground() != null) {
            mWebView.getBackground().setAlpha(0);
        }
    }

    /**
     * Kept as a separate protected method so that the client passed to setWebViewClient can be
     * replaced by overriding this one method.
     */
    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding past it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is the only call that leaves the loading state, and it runs for every page
                // that finishes, including later in-page navigations.
                stateLayout.showCustomView(contentLl);
            }
        };
    }

    /**
     * The extra keys written here must match those read in initWidget, or the screen gets the
     * default id and null texts.
     */
    public static void goToKidsDetails(Context context, int id, String title, String quote) {
        Intent storyIntent = new Intent(context, KidsDetails.class);
        storyIntent.putExtra("id", id);
        storyIntent.putExtra("title", title);
        storyIntent.putExtra("quote", quote);
        context.startActivity(storyIntent);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the child views of the WebView and the banner are removed.
        mWebView.removeAllViews();
        bannerLayout.removeAllViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields through KidsDetails_ViewBinding, which searches the
        // window's decor view, so the content view must already be set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.kids_details_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kids_details_ll:
                // Each accepted tap sends another like request for the same id, and a toast
                // appears only when the callback reports success. The binding's
                // DebouncingOnClickListener drops taps that arrive in rapid succession.
                CourseHomeDao.getInstance().kidsAddLikeCount(id, new ResCallBack<BaseBean>(this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        ToastUtils.showToast(KidsDetails.this, "点赞");
                    }
                });
                break;
        }
    }
}
