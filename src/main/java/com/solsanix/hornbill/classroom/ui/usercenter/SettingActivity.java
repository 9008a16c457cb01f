/*
 * Settings screen whose toggles, one for the Wi-Fi play option and one for message push, are kept
 * in step with the stored UserInfo. onResume copies the stored flags (1 means on) into the toggles
 * and shows the image cache size. A toggle tap sends the toggle's new state to the server, stores
 * it in LoginManager on success, and then calls onResume again, so the toggle shows the stored
 * value whatever the result. Other rows clear the cache and log out after a confirm dialog, open
 * the agreement screen, or open a web page, and startInvoke shows the app's version name.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.glide.GlideCatchUtil;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.dialog.DialogCallback;
import com.solsanix.hornbill.classroom.widget.dialog.NormalDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**设置页面
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_wifi_play_tg)
    ToggleButton mSettingWifiPlayTg;
    @BindView(R.id.setting_message_push_tg)
    ToggleButton mSettingMessagePushTg;
    @BindView(R.id.setting_evaluation_rl)
    RelativeLayout mSettingEvaluationRl;
    @BindView(R.id.setting_clear_cache_rl)
    RelativeLayout mSettingClearCacheRl;
    @BindView(R.id.setting_protocal_rl)
    RelativeLayout mSettingProtocalRl;
    @BindView(R.id.setting_system_version_rl)
    RelativeLayout mSettingSystemVersionRl;
    @BindView(R.id.setting_exit_login_rl)
    RelativeLayout mSettingExitLoginRl;
    @BindView(R.id.setting_clear_cache_size_tv)
    TextView mSettingClearCacheSizeTv;
    @BindView(R.id.setting_system_version_tv)
    TextView mSettingSystemVersionTv;

    /**
     * Created in startInvoke and reused by both the clear-cache and the logout confirmations.
     */
    private NormalDialog dialog;
    /**
     * Re-read from LoginManager on every onResume; while it is null the toggle handlers send
     * nothing.
     */
    UserInfo userInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("设置");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Any stored value other than 1, including 0, leaves the toggle unchecked.
            mSettingWifiPlayTg.setChecked(userInfo.getNoWiFiCanPlay() == 1 ? true : false);
            mSettingMessagePushTg.setChecked(userInfo.getAcceptMsg() == 1 ? true : false);
        }
        // Refreshed on each resume, so the size stays current after returning from other screens.
        mSettingClearCacheSizeTv.setText(GlideCatchUtil.getInstance().getCacheSize());
    }

    @Override
    protected void startInvoke() {
        setSystemVersion();
        // The dialog is built here rather than in onCreate, so the confirm rows depend on
        // startInvoke having run.
        dialog = new NormalDialog(this);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all seven clickable ids; the switch picks the action by view id.
     */
    @OnClick({R.id.setting_wifi_play_tg, R.id.setting_message_push_tg, R.id.setting_evaluation_rl,
            R.id.setting_clear_cache_rl, R.id.setting_protocal_rl, R.id.setting_exit_login_rl, R.id.setting_system_version_rl})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.setting_wifi_play_tg:
                setSettingWifiPlay();

                break;
            case R.id.setting_message_push_tg:
                setSettingMessagePush();
                break;
            case R.id.setting_evaluation_rl:

                // Opens a fixed web page through a VIEW intent, leaving the system to pick the app
                // that handles it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.baidu.com");
                intent.setData(content_url);
                startActivity(intent);

                break;
            case R.id.setting_clear_cache_rl:
                dialog.showConfirm("确认要清除缓存？", "取消", "确认", new DialogCallback<Boolean>() {
                    @Override
                    public void selectResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // clearCacheDiskSelf reports success as a boolean; on success the size
                            // label is set to a fixed zero text instead of measuring the size
                            // again.
                            if (GlideCatchUtil.getInstance().clearCacheDiskSelf()) {
                                ToastUtils.showToast(SettingActivity.this, "清除缓存成功");
                                mSettingClearCacheSizeTv.setText("0.00k");
                            } else {
                                ToastUtils.showToast(SettingActivity.this, "清除缓存失败");
                            }
                        }
                    }
                });
                break;
            case R.id.setting_protocal_rl:
                AgreementActivity.goToAgreementActivity(this);
                break;
            case R.id.setting_exit_login_rl:
                dialog.showConfirm("确认要退出登录？", "取消", "确认", new DialogCallback<Boolean>() {
                    @Override
                    public void selectResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // Logging out consists of storing null user info and closing the
                            // screen; cancelling only dismisses the dialog.
                            LoginManager.getInstance().saveUserInfo(null);
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 设置wifi点播
     */
    private void setSettingWifiPlay() {
        if (userInfo != null) {
            // By the time the click arrives the toggle has already flipped, so isChecked is the
            // requested new state. Example: stored value 0, user taps, the toggle becomes checked
            // and "1" is sent. On success LoginManager stores 1. On failure the stored value stays
            // 0 and the onResume call below unchecks the toggle again.
            final String status = mSettingWifiPlayTg.isChecked() ? String.valueOf(1) : String.valueOf(0);
            UserCenterDao.getInstance().setNoWiFiCanPlay(userInfo.getID(), status, new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    if (stringBaseBean.isSuccess()) {
                        LoginManager.getInstance().setNoWiFiCanPlay(Integer.parseInt(status));
                        ToastUtils.showToast(SettingActivity.this, "设置成功");
                    } else {
                        ToastUtils.showToast(SettingActivity.this, "设置失败");
                    }
                    // Resyncs both toggles from LoginManager so the UI matches the stored setting
                    // after either outcome.
                    onResume();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Flips the toggle back by hand first; the onResume that follows then sets it
                    // from the stored value anyway.
                    mSettingWifiPlayTg.setChecked(!mSettingWifiPlayTg.isChecked());
                    ToastUtils.showToast(SettingActivity.this, "设置失败");
                    onResume();
                }
            });
        }
    }

    /**
     * 设置消息推送
     */
    private void setSettingMessagePush() {
        if (userInfo != null) {
            // Same request, store and resync pattern as setSettingWifiPlay, applied to the message
            // push flag.
            final String status = mSettingMessagePushTg.isChecked() ? String.valueOf(1) : String.valueOf(0);
            UserCenterDao.getInstance().setAcceptMsg(userInfo.getID(), status, new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    if (stringBaseBean.isSuccess()) {
                        LoginManager.getInstance().setAcceptMsg(Integer.parseInt(status));
                        ToastUtils.showToast(SettingActivity.this, "设置成功");
                    } else {
                        ToastUtils.showToast(SettingActivity.this, "设置失败");
                    }
                    onResume();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mSettingMessagePushTg.setChecked(!mSettingMessagePushTg.isChecked());
                    ToastUtils.showToast(SettingActivity.this, "设置失败");
                    onResume();
                }
            });
        }
    }

    /**
     * 设置系统版本
     */
    private void setSystemVersion() {
        try {
            // Looks up this app's own package with flags 0 only to read versionName, which is
            // shown with a "v" prefix.
            PackageInfo packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            if (packageInfo != null) {
                mSettingSystemVersionTv.setText("v" + packageInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, the version label keeps whatever text the layout gave it.
            e.printStackTrace();
        }
    }
}
