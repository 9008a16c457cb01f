/*
 * Plain mutable holder for one student's completion of a homework item. It pairs a user's ID, name
 * and head image key with the submitted type and image and video keys, and its accessors only
 * store and return values.
 */
package com.solsanix.hornbill.classroom.entity.homework;

/**
 * 学生完成作业信息
 */
public class HomeworkCompleteInfo {
    /**
     * IsListen is an int but IsRead on the next line is a String, so the two flags cannot be
     * tested the same way.
     */
    private int IsListen;
    private String IsRead;
    private String ImgKeys;
    private String VideoKeys;
    /**
     * TypeID is a String here, whereas HomeworkItemInfo and HomeworkStudentDetail store TypeID as
     * an int.
     */
    private String TypeID;
    private String UserName;
    private int UserID;
    private String HeadImgKey;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getIsListen() {
        return IsListen;
    }

    public void setIsListen(int isListen) {
        IsListen = isListen;
    }

    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    public String getImgKeys() {
        return ImgKeys;
    }

    public void setImgKeys(String imgKeys) {
        ImgKeys = imgKeys;
    }

    public String getVideoKeys() {
        return VideoKeys;
    }

    public void setVideoKeys(String videoKeys) {
        VideoKeys = videoKeys;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getHeadImgKey() {
        return HeadImgKey;
    }

    public void setHeadImgKey(String headImgKey) {
        HeadImgKey = headImgKey;
    }
}
