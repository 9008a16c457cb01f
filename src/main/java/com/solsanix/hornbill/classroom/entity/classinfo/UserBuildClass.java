/*
 * Plain mutable holder for a class the user built, carrying seven of ClassInfo's fields with no
 * logic beyond direct getters and setters. Every field is a String and reads null until set.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 用户自己创建的班级信息。忽略了StuCount和AllowJoin
 */
public class UserBuildClass {
    private String InvCodeDate;
    private String IcoKey;
    private String MemberCount;
    /**
     * ID is a String here while ClassInfo keeps an int ID, so converting between the two needs
     * Integer.parseInt or similar. That call throws on null or non-numeric text.
     */
    private String ID;
    private String Name;
    private String InvCode;
    private String TName;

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

    public String getTName() {
        return TName;
    }

    public void setTName(String TName) {
        this.TName = TName;
    }
}
