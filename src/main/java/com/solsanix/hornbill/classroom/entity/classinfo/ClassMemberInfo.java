/*
 * Holds a class member's id, name, avatar key and teacher flag, all as strings. Only the user name
 * can be changed after the object is filled.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 班级成员 (ClassInfo/GetClassMemberList); UserID is numeric text, IsTeacher "1" for the teacher.
 */
public class ClassMemberInfo {
    private String UserID;
    private String UserName;
    private String HeadImgKey;
    /**
     * A string flag, so compare it with equals rather than treating it as a boolean.
     */
    private String IsTeacher;

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getHeadImgKey() {
        return HeadImgKey;
    }

    public String getIsTeacher() {
        return IsTeacher;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
