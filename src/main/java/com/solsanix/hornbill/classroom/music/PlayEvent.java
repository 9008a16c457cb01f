/*
 * Carries a play request. MusicPlayService acts only on Action.PLAY: it hands queue and
 * currentIndex to MusicPlayer.setQueue, then plays song. A null queue empties the player's queue,
 * a null song plays nothing, and currentIndex is replaced by the song's own position once it
 * plays.
 */
package com.solsanix.hornbill.classroom.music;

import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;

import java.util.List;

/**
 * 播放请求：由页面经 EventBus 发给 MusicPlayService
 */
public class PlayEvent {

    public enum Action {
        PLAY
    }

    private Action action;
    private List<MusicInfoDetail> queue;
    private MusicInfoDetail song;
    private int currentIndex;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public List<MusicInfoDetail> getQueue() {
        return queue;
    }

    public void setQueue(List<MusicInfoDetail> queue) {
        this.queue = queue;
    }

    public MusicInfoDetail getSong() {
        return song;
    }

    public void setSong(MusicInfoDetail song) {
        this.song = song;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
