/*
 * Plain mutable holder for a class the user joined, with six fields that all also appear on
 * ClassInfo. Compared with UserBuildClass it has no TName. Every field is a String and reads null
 * until set.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 用户加入的班级信息，相对ClassInfo少了AllowJoin和TName
 */
public class UserJoinClass {
    private String InvCodeDate;
    private String IcoKey;
    private String MemberCount;
    /**
     * As in UserBuildClass, ID is kept as a String rather than as ClassInfo's int.
     */
    private String ID;
    private String Name;
    private String InvCode;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getInvCode() {
        return InvCode;
    }

    public void setInvCode(String invCode) {
        InvCode = invCode;
    }

    public String getInvCodeDate() {
        return InvCodeDate;
    }

    public void setInvCodeDate(String invCodeDate) {
        InvCodeDate = invCodeDate;
    }

    public String getIcoKey() {
        return IcoKey;
    }

    public void setIcoKey(String icoKey) {
        IcoKey = icoKey;
    }

    public String getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(String memberCount) {
        MemberCount = memberCount;
    }
}
