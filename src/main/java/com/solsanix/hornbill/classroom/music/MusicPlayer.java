package com.solsanix.hornbill.classroom.music;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 故事播放器：按播放队列和播放模式播放，每首开始时粘性发送当前曲目
 */
public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public enum PlayMode {
        LOOP,
        RANDOM
    }

    private static MusicPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private MediaPlayer mediaPlayer;
    private List<MusicInfoDetail> queue = new ArrayList<>();
    private int currentIndex;
    private MusicInfoDetail nowPlaying;
    private boolean isNowPlaying;
    private boolean prepared;
    private PlayMode playMode = PlayMode.LOOP;
    private Constants.TimingMode timingMode = Constants.TimingMode.UNENABLE;

    private final Runnable timingStop = new Runnable() {
        @Override
        public void run() {
            pause();
            timingMode = Constants.TimingMode.UNENABLE;
        }
    };

    public static synchronized MusicPlayer getPlayer() {
        if (player == null) {
            player = new MusicPlayer();
        }
        return player;
    }

    /**
     * 设置播放队列和当前下标（由播放服务调用）
     */
    public void setQueue(List<MusicInfoDetail> queue, int index) {
        this.queue = queue != null ? new ArrayList<>(queue) : new ArrayList<MusicInfoDetail>();
        currentIndex = index;
    }

    public List<MusicInfoDetail> getQueue() {
        return queue;
    }

    public void play(MusicInfoDetail song) {
        if (song == null) return;
        int index = queue.indexOf(song);
        if (index < 0) {
            queue.add(song);
            index = queue.size() - 1;
        }
        currentIndex = index;
        nowPlaying = song;
        SPManager.getInstance().setPlayID((int) song.getId());
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            String source = song.getType() == MusicInfoDetail.Type.LOCAL ? song.getLocalFile() : GAPP.route(song.getUri());
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            isNowPlaying = false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        isNowPlaying = true;
        EventBus.getDefault().postSticky(nowPlaying);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (timingMode == Constants.TimingMode.CURRENT_PLAY) {
            isNowPlaying = false;
            timingMode = Constants.TimingMode.UNENABLE;
            EventBus.getDefault().postSticky(nowPlaying);
            return;
        }
        next();
    }

    public void next() {
        if (queue.isEmpty()) return;
        play(queue.get(playMode == PlayMode.RANDOM ? randomIndex() : (currentIndex + 1) % queue.size()));
    }

    public void previous() {
        if (queue.isEmpty()) return;
        play(queue.get(playMode == PlayMode.RANDOM ? randomIndex() : (currentIndex - 1 + queue.size()) % queue.size()));
    }

    private int randomIndex() {
        if (queue.size() < 2) return 0;
        int index = random.nextInt(queue.size() - 1);
        return index >= currentIndex ? index + 1 : index;
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        isNowPlaying = false;
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        isNowPlaying = mediaPlayer != null;
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null && prepared) mediaPlayer.seekTo(ms);
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 定时关闭：播完当前故事，或 15/30/60 分钟后停止播放
     */
    public void setTiming(Constants.TimingMode mode) {
        handler.removeCallbacks(timingStop);
        timingMode = mode;
        int minutes = mode == Constants.TimingMode.HOUR15 ? 15 : mode == Constants.TimingMode.HOUR30 ? 30 : mode == Constants.TimingMode.HOUR60 ? 60 : 0;
        if (minutes > 0) handler.postDelayed(timingStop, minutes * 60 * 1000L);
    }

    private void release() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public MusicInfoDetail getNowPlaying() {
        return nowPlaying;
    }

    public boolean isNowPlaying() {
        return isNowPlaying;
    }

    public void setNowPlaying(boolean nowPlaying) {
        isNowPlaying = nowPlaying;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }
}
