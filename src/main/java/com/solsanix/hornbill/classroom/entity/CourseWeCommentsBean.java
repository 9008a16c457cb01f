/*
 * Holds a comment as id, type, content, length, author nickname, creation date text, avatar image
 * key and author user id, with getters only.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Micro-course comment (Course/GetCourseComments); TypeID 0 text, else voice with Contents the audio key and TLen its seconds.
 */
public class CourseWeCommentsBean {
    private int ID;
    private int TypeID;
    private String Contents;
    private int TLen;
    private String NickName;
    /**
     * The date is kept as the raw string received; nothing here parses it.
     */
    private String CreateDate;
    private String HeadImgKey;
    /**
     * A numeric user id, unlike ClassMemberInfo, where the user id is text.
     */
    private int UserID;

    public int getID() {
        return ID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public String getContents() {
        return Contents;
    }

    public int getTLen() {
        return TLen;
    }

    public String getNickName() {
        return NickName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getHeadImgKey() {
        return HeadImgKey;
    }

    public int getUserID() {
        return UserID;
    }
}
