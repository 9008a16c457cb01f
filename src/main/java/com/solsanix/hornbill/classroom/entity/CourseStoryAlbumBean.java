/*
 * Holds a story album as id, name, author, number of works, image key and description, with
 * getters only.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Story album of a list (OfficialStory/GetAlbumList, GetRecAlbumList).
 */
public class CourseStoryAlbumBean {
    private int ID;
    private String Name;
    private String Author;
    /**
     * The count of works as received, independent of how many are downloaded.
     */
    private int WorksCount;
    private String ImgKey;
    private String Description;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getAuthor() {
        return Author;
    }

    public int getWorksCount() {
        return WorksCount;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public String getDescription() {
        return Description;
    }
}
