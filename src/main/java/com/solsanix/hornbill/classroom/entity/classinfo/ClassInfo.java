/*
 * Holds one class record as mutable fields with paired getters and setters, plus a boolean view of
 * the join flag. Setters store values unchanged, so getters return what was last set or the Java
 * default: null for Strings and 0 for ints.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 类的信息实体类
 */
public class ClassInfo {
    private String InvCodeDate;
    /**
     * MemberCount is a String while StuCount below is an int, so the two need conversion before
     * they can be compared.
     */
    private String MemberCount;
    private String IcoKey;
    private String Name;
    private String TName;
    private String CreateDate;
    /**
     * ID is an int here, while UserBuildClass and UserJoinClass keep ID as a String.
     */
    private int ID;
    private String SName;
    private int StuCount;
    private int AllowJoin;
    private String InvCode;

    public String getInvCodeDate() {
        return InvCodeDate;
    }

    public void setInvCodeDate(String invCodeDate) {
        InvCodeDate = invCodeDate;
    }

    public String getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(String memberCount) {
        MemberCount = memberCount;
    }

    public String getIcoKey() {
        return IcoKey;
    }

    public void setIcoKey(String icoKey) {
        IcoKey = icoKey;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTName() {
        return TName;
    }

    public void setTName(String TName) {
        this.TName = TName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }

    public int getStuCount() {
        return StuCount;
    }

    public void setStuCount(int stuCount) {
        StuCount = stuCount;
    }

    public int getAllowJoin() {
        return AllowJoin;
    }

    public void setAllowJoin(int allowJoin) {
        AllowJoin = allowJoin;
    }

    public String getInvCode() {
        return InvCode;
    }

    public void setInvCode(String invCode) {
        InvCode = invCode;
    }

    /**
     * Returns true only when AllowJoin equals exactly 1. An unset field reads 0 and gives false,
     * and any other stored number, such as 2 or -1, also gives false.
     */
    public boolean isAllowJoin() {
        return AllowJoin == 1;
    }
}
