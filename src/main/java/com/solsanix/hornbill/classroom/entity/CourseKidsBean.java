/*
 * Holds one kids-course item as eight fields with a getter and setter each and no behaviour of its
 * own. Unlike the story beans it does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
package com.solsanix.hornbill.classroom.entity;

public class CourseKidsBean {

    /**
     * ID : 前台标识ID
     * Name : 宣传语
     * ImgKey : 显示的图片
     * Author : 单词|字|句
     * LikeCount : 点赞数
     * PlayCount : 播放数
     * LinkUrl : 连接地址
     * TargetID : 目标ID,如果是单词的话，则是单词详情的ID
     */

    private int ID;
    private String Name;
    private String ImgKey;
    private String Author;
    /**
     * LikeCount and PlayCount are ints that default to 0, so an item whose counts were never set
     * reports zero likes and plays rather than an unknown value.
     */
    private int LikeCount;
    private int PlayCount;
    /**
     * LinkUrl is a plain String with no format check, and it is null until setLinkUrl is called.
     */
    private String LinkUrl;
    private int TargetID;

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

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public int getTargetID() {
        return TargetID;
    }

    public void setTargetID(int TargetID) {
        this.TargetID = TargetID;
    }
}
