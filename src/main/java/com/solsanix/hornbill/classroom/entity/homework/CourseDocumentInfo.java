/*
 * Plain mutable holder for one course document and its associated sound entry, with direct getters
 * and setters and no validation. Int fields read 0 and String fields read null until set.
 */
package com.solsanix.hornbill.classroom.entity.homework;

/**
 * 课程文档信息
 */
public class CourseDocumentInfo {
    private int ID;
    private String Name;
    /**
     * SoundID is a String although the document's own ID is an int, so matching it against numeric
     * IDs needs conversion.
     */
    private String SoundID;
    private String SoundName;
    private String ImgKey;
    private String SoundKey;
    private int AudioTime;
    /**
     * Unlike the other fields, this one starts lowercase. Its accessors are getIsRead and
     * setIsRead, and the stored int is returned unchanged.
     */
    private int isRead;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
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

    public void setName(String name) {
        Name = name;
    }

    public String getSoundID() {
        return SoundID;
    }

    public void setSoundID(String soundID) {
        SoundID = soundID;
    }

    public String getSoundName() {
        return SoundName;
    }

    public void setSoundName(String soundName) {
        SoundName = soundName;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public void setImgKey(String imgKey) {
        ImgKey = imgKey;
    }

    public String getSoundKey() {
        return SoundKey;
    }

    public void setSoundKey(String soundKey) {
        SoundKey = soundKey;
    }

    public int getAudioTime() {
        return AudioTime;
    }

    public void setAudioTime(int audioTime) {
        AudioTime = audioTime;
    }
}
