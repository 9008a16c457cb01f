/*
 * Holds a story category as id, display name and image key, with getters only and no setters.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Story category (OfficialStory/GetAlbumTypes).
 */
public class CourseStoryBean {
    private int ID;
    private String Name;
    private String ImgKey;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImgKey() {
        return ImgKey;
    }
}
