/*
 * Holds one column entry as nine fields with a getter and setter each; nothing is derived or
 * checked, and the class is not Serializable. Its fields, types and accessors match
 * CourseWeDetailsBean one for one, yet the two classes share no type, so one cannot be passed
 * where the other is expected.
 */
package com.solsanix.hornbill.classroom.entity;

public class CourseColumnBean {
    private int ID;
    private String Name;
    private String ImgKey;
    private String VideoKey;
    private String Author;
    /**
     * The three counts are plain ints with no range check: a setter stores a negative value as
     * given, and the largest count any of them can hold is Integer.MAX_VALUE.
     */
    private int LikeCount;
    private int PlayCount;
    private int CommentsCount;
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
