/*
 * Plain mutable holder for one entry of a homework list, the element type of HomeworkListInfo's
 * data list. It mixes descriptive Strings with int IDs, counts and a done flag, and its accessors
 * do nothing beyond storing and returning values.
 */
package com.solsanix.hornbill.classroom.entity.homework;

/**
 * 作业列表中的每一项
 */
public class HomeworkItemInfo {
    /**
     * IsDone is an int flag, and an entry built without setting it reads 0.
     */
    private int IsDone;
    private String Description;
    private String EndDate;
    private String PubDate;
    private String IcoKey;
    private String Name;
    private int ID;
    /**
     * StuCount and CompleteCount are set independently and no check here ties one to the other.
     * Both read 0 until set.
     */
    private int StuCount;
    private int CompleteCount;
    /**
     * ClassID is an int, the same type as ClassInfo's ID and CreateClass's ClassID, while
     * UserBuildClass and UserJoinClass hold ID as a String.
     */
    private int ClassID;
    private int TypeID;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }

    public int getCompleteCount() {
        return CompleteCount;
    }

    public void setCompleteCount(int completeCount) {
        CompleteCount = completeCount;
    }

    public int getStuCount() {
        return StuCount;
    }

    public void setStuCount(int stuCount) {
        StuCount = stuCount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIcoKey() {
        return IcoKey;
    }

    public void setIcoKey(String icoKey) {
        IcoKey = icoKey;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getIsDone() {
        return IsDone;
    }

    public void setIsDone(int isDone) {
        IsDone = isDone;
    }
}
