/*
 * Holds an age group as a numeric id and display name, with getters only.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Age group (AppCommon/GetAges).
 */
public class CourseAgeCategory {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
