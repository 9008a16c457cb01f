/*
 * Holds one details record as nine fields with a getter and setter each and no derived values or
 * checks. Its shape matches CourseColumnBean field for field, but the two are unrelated types, so
 * copying between them means calling each getter and setter in turn.
 */
package com.solsanix.hornbill.classroom.entity;

public class CourseWeDetailsBean {
    private int ID;
    private String Name;
    private String ImgKey;
    private String VideoKey;
    private String Author;
    /**
     * LikeCount, PlayCount and CommentsCount read 0 until their setters run.
     */
    private int LikeCount;
    private int PlayCount;
    private int CommentsCount;
    /**
     * Description, like the other String fields, is null until its setter runs, so readers must
     * allow for null before using it.
     */
    private String Description;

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

    public String getVideoKey() {
        return VideoKey;
    }

    public void setVideoKey(String VideoKey) {
        this.VideoKey = VideoKey;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int LikeCount) {
        this.LikeCount = LikeCount;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int PlayCount) {
        this.PlayCount = PlayCount;
    }

    public int getCommentsCount() {
        return CommentsCount;
    }

    public void setCommentsCount(int CommentsCount) {
        this.CommentsCount = CommentsCount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
