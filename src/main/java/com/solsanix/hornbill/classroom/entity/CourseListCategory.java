package com.solsanix.hornbill.classroom.entity;

/**
 * Row of a doc category list (OfficialDoc/GetOfficialDocList).
 */
public class CourseListCategory {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
