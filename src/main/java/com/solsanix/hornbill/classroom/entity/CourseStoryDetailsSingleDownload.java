/*
 * Carries one story as the same seven fields as CourseStoryDetailsBean plus a Long _id, and can be
 * built empty or from all seven story values, with _id left null in either case until set_id runs.
 * Unlike CourseStoryAlbumSoundDownload it has no album field, and it pins its own serialVersionUID
 * to 10003L.
 */
package com.solsanix.hornbill.classroom.entity;

import java.io.Serializable;

public class CourseStoryDetailsSingleDownload implements Serializable {

    private static final long serialVersionUID = 10003L;
    /**
     * _id is a Long and can be null, whereas ID is an int and reads 0 when unset, so only _id can
     * show that no value was ever given.
     */
    private Long _id;//ID
    private int ID;//标识ID
    private String Name;//故事名称
    private String ImgKey;//故事图片
    private String SoundKey;//故事音频地址
    private int PlayCount;//播放数
    private String Author;//作者/来源
    private int AudioTime;//音频时长

    public CourseStoryDetailsSingleDownload() {
    }

    public CourseStoryDetailsSingleDownload(int ID, String name, String imgKey, String soundKey, int playCount, String author, int audioTime) {
        this.ID = ID;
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

    /**
     * This Long overload is the one chosen for a Long or a null argument; the long version above
     * takes primitives.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }
}
