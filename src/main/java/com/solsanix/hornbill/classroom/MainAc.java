/*
 * Main screen activity that checks connectivity, resets the play-timing setting and runs an app
 * update check. initWidget creates the update HTTP helper and either logs that the network is up
 * or starts NetworkStateService; startInvoke clears the timing mode and calls updateApp. updateApp
 * requests storage read/write permission, then checkUpdate fetches a version file, parseJson maps
 * it to an UpdateAppBean, and the update library offers a dialog when a newer version exists.
 * checkUpdate relies on updateHttpUtil, which initWidget creates. Leaving by the back key takes
 * two presses within two seconds.
 */
package com.solsanix.hornbill.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.entity.UpdateBean;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.net.update.UpdateAppHttpUtil;
import com.solsanix.hornbill.classroom.services.NetworkStateService;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.LogUtils;
import com.solsanix.hornbill.classroom.utils.NetWorkUtils;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主Activity
 */

public class MainAc extends BaseActivity {
  /**
   * Filled by ButterKnife in onCreate; startInvoke posts a delayed task on it.
   */
  @BindView(R.id.main_activity_fragment_container)
  FrameLayout mainActivityFragmentContainer;
  private String TAG = "MainAc";
  /**
   * HTTP helper handed to the update manager; created in initWidget and needed by checkUpdate.
   */
  private UpdateAppHttpUtil updateHttpUtil;

  @Override
  protected int getLayoutResId() {
    return R.layout.ac_main;
  }

  @Override
  protected void initWidget() {
    updateHttpUtil = new UpdateAppHttpUtil();
    checkNetwork();
  }

  @Override
  protected void startInvoke() {
    mainActivityFragmentContainer.postDelayed(new Runnable() {
      @Override
      public void run() {
      }
    }, 1000);
    // Sets the stored play-timing mode to UNENABLE each time startInvoke runs, before the update
    // check.
    SPManager.getInstance().setPlayTiming(Constants.TimingMode.UNENABLE);
    updateApp();
  }

  @Override
  protected boolean showFooter() {
    return true;
  }

  @Override
  protected boolean showSystemBar() {
    return true;
  }

  /**
   * 测试代码，测试音频播放
   */
  private void testPlay() {
    // Builds an online track, starts it on the shared player, posts it on the default EventBus and
    // marks the player as now playing.
    MusicInfoDetail musicInfoDetail = new MusicInfoDetail();
    musicInfoDetail.setTitle("测试");
    musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
    musicInfoDetail.setUri("http://audio-cdn.example/EduBox/OfficialStorySoundInfo/f65bd1f306b234f2b50f4849047d5bf0.mp3");
    MusicPlayer.getPlayer().play(musicInfoDetail);
    EventBus.getDefault().post(musicInfoDetail);
    MusicPlayer.getPlayer().setNowPlaying(true);
  }

  private void updateApp() {
    PermissionUtils.checkPermission(this, PermissionUtils.SD_WRITE_READ_PER, getString(R.string.permission_failed), new PermissionCallback() {
      @Override
      public void onRequestCallBack(boolean isSuccess) {
        // Only connectivity is checked here, not isSuccess, so the update check runs whenever a
        // network is connected once the permission request returns.
        if (NetWorkUtils.isNetworkConnected(MainAc.this)) {
          checkUpdate();
        }
      }
    });
  }

  private void checkUpdate() {
    Map<String, String> params = new HashMap<>();
    params.put("type", Constants.UpdateType.ANDROID);
    // Sends a GET request (setPost(false)) with type set to the Android update type; the URL
    // carries an r query parameter from Utils.generateName(), and parseJson decides whether an
    // update is offered.
    new UpdateAppManager.Builder().setActivity(this).setHttpManager(updateHttpUtil).setPost(false).setUpdateUrl("https://share-cdn.example/EduBox/VersionInfo/version.txt?r=" + Utils.generateName()).setParams(params).setTopPic(R.mipmap.top_8).setThemeColor(0xff7EB2EC).build().checkNewApp(new UpdateCallback() {
      @Override
      protected UpdateAppBean parseJson(String json) {
        // Returned unchanged when parsing fails or Gson yields null, in which case no update flag
        // is set.
        UpdateAppBean updateAppBean = new UpdateAppBean();
        try {
          // The text is first parsed as a JSONObject, so malformed JSON raises JSONException here;
          // it is then re-serialised for Gson to map onto UpdateBean.
          JSONObject jsonObject = new JSONObject(json);
          UpdateBean updateBean = new Gson().fromJson(jsonObject.toString(), UpdateBean.class);
          // Always false in this code, so a found update is offered as optional.
          boolean isForceUpdate = false;
          if (updateBean != null) {
            // Only when Utils.isUpdate accepts the server version are the version, APK address and
            // change log copied into the bean.
            if (Utils.isUpdate(updateBean.getVersion())) {
              updateAppBean.setUpdate("Yes").setNewVersion(updateBean.getVersion()).setApkFileUrl(updateBean.getFileAddress()).setUpdateLog(updateBean.getContent()).setConstraint(isForceUpdate);
            } else {
              updateAppBean.setUpdate("No");
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        return updateAppBean;
      }

      @Override
      public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        // Shows the library's update dialog, then requests storage permission again without a
        // callback.
        updateAppManager.showDialog();
        PermissionUtils.checkPermission(MainAc.this, PermissionUtils.SD_WRITE_READ_PER, getString(R.string.permission_failed));
      }

      @Override
      public void onBefore() {
      }

      @Override
      public void onAfter() {

      }

      @Override
      public void noNewApp() {
        Log.i("update", "无更新");
      }
    });
  }

  /**
   * Time of the last back press that showed the exit toast; it starts at 0, so the first press
   * always shows the toast.
   */
  private long lastTime;

  @Override
  public void onBackPressed() {
    long currentTime = System.currentTimeMillis();
    // Example: toast at 10,000 ms, next press at 11,500 ms gives 1,500 < 2,000 and exits; a press
    // at 12,500 ms instead toasts again and resets lastTime.
    if (currentTime - lastTime < 2000) {
      super.onBackPressed();
    } else {
      ToastUtils.showToast(this, "再按一次退出程序");
      lastTime = currentTime;
    }
  }

  public void checkNetwork(){
    // Online: only a debug log is written; offline: NetworkStateService is started to watch for
    // connectivity.
    if(NetWorkUtils.isNetworkConnected(this)){
      LogUtils.D(TAG, getString(R.string.net_ok));
    }else {
      //启动后台服务监听
      Intent i = new Intent(this,NetworkStateService.class);
      startService(i);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields once the superclass setup has run.
    ButterKnife.bind(this);
  }
}
