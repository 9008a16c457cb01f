/*
 * Carries one album sound as a record that pairs a nullable Long _id with the sound's own int ID
 * and the album's int AID. It can be built empty and filled through setters, or built in one call
 * with every field except _id, which then stays null until set_id is called.
 */
package com.solsanix.hornbill.classroom.entity;

import java.io.Serializable;

public class CourseStoryAlbumSoundDownload implements Serializable {

    /**
     * The fixed serialVersionUID lets serialized copies still read back after compatible edits to
     * the class, as long as this value stays 10002L.
     */
    private static final long serialVersionUID = 10002L;
    private Long _id;//ID
    private int ID;//标识ID
    private int AID;//专辑标识
    private String Name;//故事名称
    private String ImgKey;//故事图片
    private String SoundKey;//故事音频地址
    private int PlayCount;//播放数
    private String Author;//作者/来源
    private int AudioTime;//音频时长

    public CourseStoryAlbumSoundDownload() {
    }

    public CourseStoryAlbumSoundDownload(int ID, int AID, String name, String imgKey, String soundKey, int playCount, String author, int audioTime) {
        this.ID = ID;
        this.AID = AID;
        Name = name;
        ImgKey = imgKey;
        SoundKey = soundKey;
        PlayCount = playCount;
        Author = author;
        AudioTime = audioTime;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * set_id is overloaded: an int or long argument picks this primitive version, while a Long,
     * including null, picks the Long version below, so passing null stores null instead of failing
     * on unboxing.
     */
    public void set_id(long _id) {
        this._id = _id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public void setImgKey(String ImgKey) {
        this.ImgKey = ImgKey;
    }

    public String getSoundKey() {
        return SoundKey;
    }

    public void setSoundKey(String SoundKey) {
        this.SoundKey = SoundKey;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int PlayCount) {
        this.PlayCount = PlayCount;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public int getAudioTime() {
        return AudioTime;
    }

    public void setAudioTime(int AudioTime) {
        this.AudioTime = AudioTime;
    }

    public int getAID() {
        return AID;
    }

    public void setAID(int AID) {
        this.AID = AID;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
