/*
 * Plays sounds on one static MediaPlayer shared by every caller. It is created on first use and
 * reset before each new sound, which stops any sound still playing. Preparation runs
 * asynchronously, and playback starts in the prepared callback.
 */
package com.solsanix.hornbill.classroom.widget.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.solsanix.hornbill.classroom.GAPP;

/**
 * 语音播放：全局共用一个 MediaPlayer
 */
public class MediaManager {

    private static MediaPlayer mPlayer;

    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.setDataSource(GAPP.route(url));
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // Failures are only logged, and the completion listener is not called.
            e.printStackTrace();
        }
    }

    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            // Clearing the field makes the next playSound create a new player.
            mPlayer = null;
        }
    }
}
