/*
 * Plain mutable holder for one comment entry, carrying its ID, TypeID, Contents, TLen and
 * CreateDate plus a UserID, NickName and HeadImgKey, with accessors that only store and return
 * values.
 */
package com.solsanix.hornbill.classroom.entity.homework;

public class StuWorkComments {
    private int ID;
    private int TypeID;
    private String Contents;
    /**
     * TLen is stored independently of Contents, and this class computes nothing from either.
     */
    private int TLen;
    private String NickName;
    /**
     * CreateDate is a String, so any ordering of comments by date depends on the text format the
     * caller supplies.
     */
    private String CreateDate;
    /**
     * UserID is an int, the same as HomeworkCompleteInfo's UserID.
     */
    private int UserID;
    private String HeadImgKey;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getHeadImgKey() {
        return HeadImgKey;
    }

    public void setHeadImgKey(String headImgKey) {
        HeadImgKey = headImgKey;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getTLen() {
        return TLen;
    }

    public void setTLen(int TLen) {
        this.TLen = TLen;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
