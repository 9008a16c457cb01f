/*
 * Holds one story's details as seven fields with a getter and setter each, the same set as
 * CourseStoryAlbumDetailsBean.SoundListEntity minus parent. It implements Serializable without a
 * serialVersionUID, so Java derives that value from the class structure, and a field change stops
 * copies serialized before it from reading back.
 */
package com.solsanix.hornbill.classroom.entity;

import java.io.Serializable;

public class CourseStoryDetailsBean implements Serializable {

    /**
     * ID : 故事标识ID
     * Name : 故事名称
     * ImgKey : 故事图片
     * SoundKey : 故事音频地址
     * PlayCount : 播放数
     * Author : 作者/来源
     * AudioTime : 音频时长
     */

    private int ID;
    private String Name;
    private String ImgKey;
    private String SoundKey;
    private int PlayCount;
    private String Author;
    /**
     * AudioTime is an int defaulting to 0, so a story whose length was never set reads as zero
     * length.
     */
    private int AudioTime;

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
}
