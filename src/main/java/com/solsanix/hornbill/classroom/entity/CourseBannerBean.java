/*
 * Holds one banner entry as six plain fields, each with a getter and setter and no other logic, so
 * the object carries exactly what its caller sets. Until set, Name, ImgKey and LinkUrl are null
 * and ID, TypeID and RelationID are 0, so an unset int field reads the same as a stored 0.
 */
package com.solsanix.hornbill.classroom.entity;

public class CourseBannerBean {
    private int ID;
    private String Name;
    private String ImgKey;
    private String LinkUrl;
    private int TypeID;
    private int RelationID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public void setImgKey(String ImgKey) {
        this.ImgKey = ImgKey;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public int getRelationID() {
        return RelationID;
    }

    public void setRelationID(int RelationID) {
        this.RelationID = RelationID;
    }
}
