/*
 * Holds a single-story row as id, name, audio length, play count and image key, with getters only.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Single story row (OfficialStory/GetSingleAlbumList); ID is the album ID.
 */
public class CourseStorySingleAlbumBean {
    private int ID;
    private String Name;
    private int AudioTime;
    private int PlayCount;
    private String ImgKey;

    /**
     * As the class note says, this id is the album's id, not a separate story id.
     */
    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getAudioTime() {
        return AudioTime;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public String getImgKey() {
        return ImgKey;
    }
}
