/*
 * Holds the result of joining a class: the class id, Name, SName and invitation code, all as
 * strings with getters only.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 加入班级返回的信息 (ClassInfo/JoinClass).
 */
public class JoinClassSuccess {
    private String ID;
    private String Name;
    private String SName;
    private String InvCode;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getSName() {
        return SName;
    }

    public String getInvCode() {
        return InvCode;
    }
}
