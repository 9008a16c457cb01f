/*
 * Started service that stays registered with EventBus from onCreate to onDestroy and turns each
 * PLAY event into calls on the shared MusicPlayer. Its subscriber runs on the main thread, so
 * those player calls happen there.
 */
package com.solsanix.hornbill.classroom.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 后台播放服务：接收页面发来的播放请求，交给 MusicPlayer
 */
public class MusicPlayService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {
        if (event.getAction() == PlayEvent.Action.PLAY) {
            // setQueue must come first: play then finds the song in the new queue and takes its
            // index from there, appending it if absent.
            MusicPlayer.getPlayer().setQueue(event.getQueue(), event.getCurrentIndex());
            MusicPlayer.getPlayer().play(event.getSong());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
