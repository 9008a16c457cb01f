/*
 * Holds a homework document type as a numeric id and display name, with getters only.
 */
package com.solsanix.hornbill.classroom.entity.homework;

/**
 * 作业文档类型 (AppCommon/GetWorkDocTypeInfo).
 */
public class WorkDocTypeInfo {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
