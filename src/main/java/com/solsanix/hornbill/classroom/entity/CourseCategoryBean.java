/*
 * Holds a document category as id, display name and image key, exposed through getters only and
 * with no setters.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Doc category of the course home (AppCommon/GetOfficialDocTypeInfo).
 */
public class CourseCategoryBean {
    private int ID;
    private String Name;
    private String ImgKey;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImgKey() {
        return ImgKey;
    }
}
