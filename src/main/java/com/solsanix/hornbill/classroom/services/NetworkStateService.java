/*
 * Registers a receiver for connectivity-change broadcasts while it runs. The first broadcast that
 * finds the device connected shows the net_back toast and stops the service, and onDestroy then
 * unregisters the receiver.
 */
package com.solsanix.hornbill.classroom.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.utils.NetWorkUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

/**
 * 启动时无网络则运行：网络恢复时提示用户并停止
 */
public class NetworkStateService extends Service {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that report a lost or still-missing connection are ignored, so the
            // service stays alive.
            if (NetWorkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast(context, getString(R.string.net_back));
                stopSelf();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so the pair spans the service's lifetime.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
