/*
 * Common activity shell: every subclass layout is inflated into a shared base layout that also
 * holds a toolbar and a footer navigation bar. onCreate fixes the order: set the base layout,
 * insert the subclass layout and bind views, then call initWidget and then startInvoke. Subclasses
 * opt in to the toolbar, footer and status-bar styling by overriding the show* hooks, which all
 * return false here. On every resume the activity is pushed to ActivityManager and playing music
 * is paused unless isPlayMusic returns true. On destroy, OkGo requests tagged with this activity
 * are cancelled.
 */
package com.solsanix.hornbill.classroom.ui.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.flyco.systembar.SystemBarHelper;
import com.lzy.okgo.OkGo;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.utils.ActivityManager;
import com.solsanix.hornbill.classroom.utils.FooterSetting;
import com.solsanix.hornbill.classroom.utils.NetWorkUtils;
import com.solsanix.hornbill.classroom.utils.ToolbarSetting;

/**
 * base activity
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The subclass layout, placed inside contentRl.
     */
    protected View contentView;
    protected RelativeLayout contentRl;
    protected FooterSetting footerSetting;
    protected ToolbarSetting toolbarUtil;
    /**
     * Holds the last layout passed to setNetStateUI.
     */
    public StateLayout stateLayout;
    private RadioGroup homeFooterNav;
    private Toolbar toolBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: contentView needs the base layout already set, and initWidget and
        // startInvoke rely on the view bindings made inside contentView.
        setContentView(R.layout.ac_base);
        contentView();
        initWidget();
        startInvoke();
    }

    protected void contentView() {
        contentRl = findViewById(R.id.content_rl);
        // Inflated with a null parent, so the root's own layout params are dropped; MATCH_PARENT
        // params are supplied when it is added below.
        contentView = getLayoutInflater().inflate(getLayoutResId(), null);
        homeFooterNav = findViewById(R.id.home_footer_nav);
        toolBar = findViewById(R.id.tool_bar);
        // Clears the content area first so a repeated call does not stack a second layout on top.
        if (contentRl.getChildCount() > 0) contentRl.removeAllViews();
        if (contentView != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentRl.addView(contentView, lp);
        }
        // Binding after the subclass view is attached lets the subclass's @BindView fields find
        // their views.
        ButterKnife.bind(this);
        if (showToolbar())
            setupToolbar();
        else
            toolBar.setVisibility(View.GONE);
        if (showFooter())
            setupFooter();
        else
            homeFooterNav.setVisibility(View.GONE);
        // Runs only when a subclass opts in. Before Lollipop the status bar is tinted black in
        // dark mode; from Lollipop on, the other branch is used.
        if (showSystemBar())
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                SystemBarHelper.setStatusBarDarkMode(this);
                SystemBarHelper.tintStatusBar(this, Color.BLACK, 0f);
            } else
                //设置沉浸式透明状态栏
                SystemBarHelper.immersiveStatusBar(this, 0f);
    }


    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initWidget();

    protected abstract void startInvoke();


    @Override
    protected void onResume() {
        super.onResume();
        initCommon();
    }

    private void initCommon() {
        // Runs on every resume, not only on creation.
        ActivityManager.getInstance().pushActivity(this);
        // Any screen that does not override isPlayMusic stops background music when it comes to
        // the front.
        if (!isPlayMusic() && MusicPlayer.getPlayer().isNowPlaying()) {
            MusicPlayer.getPlayer().pause();
        }
    }


    protected boolean showToolbar() {
        return false;
    }

    protected void setupToolbar() {
        // If the layout has no tool_bar view, only a warning is logged and toolbarUtil stays null.
        if (toolBar != null) toolbarUtil = new ToolbarSetting(toolBar, this);
        else
            Log.w("======war=======>", "此页面没有tool_bar组件");
    }

    protected void setupFooter() {
        footerSetting = new FooterSetting(homeFooterNav, this);

    }

    protected boolean showFooter() {
        return false;
    }

    protected boolean showSystemBar() {
        return false;
    }

    protected boolean isPlayMusic() {
        return false;
    }


    /**
     * 无网络时显示无网络视图
     *
     * @param stateLayout
     */
    protected void setNetStateUI(StateLayout stateLayout) {
        // The layout is stored even when null. The no-network view shows only when a layout is
        // given and there is no connection at call time.
        this.stateLayout = stateLayout;
        if (stateLayout != null && !NetWorkUtils.isNetworkConnected(this))
            stateLayout.showNoNetworkView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity so their callbacks do not run
        // against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

}
