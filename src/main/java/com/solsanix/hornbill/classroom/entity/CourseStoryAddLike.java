/*
 * Holds a liked story as stored locally: a boxed Long row key plus the story's sound id, name and
 * image key, each with a getter and setter.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * A story liked on this device (table COURSE_STORY_ADD_LIKE).
 */
public class CourseStoryAddLike {
    /**
     * A boxed Long, so the row key can be null, unlike the int SoundID.
     */
    private Long _id;
    private int SoundID;//故事标识
    private String Name;//故事名称
    private String ImgKey;//故事图片

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getSoundID() {
        return SoundID;
    }

    public void setSoundID(int SoundID) {
        this.SoundID = SoundID;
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
}
