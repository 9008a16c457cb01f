/*
 * Pairs a class ID with its InvCode as a plain mutable holder. An unset ClassID reads 0 and an
 * unset InvCode reads null.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 创建班级获取的信息
 */
public class CreateClass {
    private int ClassID;
    private String InvCode;

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }

    public String getInvCode() {
        return InvCode;
    }

    public void setInvCode(String invCode) {
        InvCode = invCode;
    }
}
