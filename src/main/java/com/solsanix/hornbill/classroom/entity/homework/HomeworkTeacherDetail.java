/*
 * Plain mutable holder for a homework item as a teacher sees it: the assignment's dates,
 * description, image and video keys, type, document and sound references, plus ClassList. It
 * carries no completion state. HomeworkStudentDetail repeats every field here except ClassList and
 * adds that state, and the accessors here only store and return values.
 */
package com.solsanix.hornbill.classroom.entity.homework;

import java.util.List;

/**
 * 老师看到的作业详细
 */
public class HomeworkTeacherDetail {
    /**
     * ClassList is a list of Strings, not of ClassInfo objects, and it reads null until set.
     * getClassList returns the stored list itself, so a caller's edits to it are seen here.
     */
    private List<String> ClassList;
    private String PubDate;
    private String EndDate;
    private String Description;
    private String ImgKeys;
    private String VideoKeys;
    /**
     * TypeID, DocID and SoundID are ints and read 0 when unset.
     */
    private int TypeID;
    private int DocID;
    private String DocName;
    private int SoundID;
    private String SoundImgKey;
    private String SoundKey;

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

    public String getImgKeys() {
        return ImgKeys;
    }

    public void setImgKeys(String imgKeys) {
        ImgKeys = imgKeys;
    }

    public String getVideoKeys() {
        return VideoKeys;
    }

    public void setVideoKeys(String videoKeys) {
        VideoKeys = videoKeys;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getDocID() {
        return DocID;
    }

    public void setDocID(int docID) {
        DocID = docID;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public int getSoundID() {
        return SoundID;
    }

    public void setSoundID(int soundID) {
        SoundID = soundID;
    }

    public String getSoundImgKey() {
        return SoundImgKey;
    }

    public void setSoundImgKey(String soundImgKey) {
        SoundImgKey = soundImgKey;
    }

    public String getSoundKey() {
        return SoundKey;
    }

    public void setSoundKey(String soundKey) {
        SoundKey = soundKey;
    }

    public List<String> getClassList() {
        return ClassList;
    }

    public void setClassList(List<String> classList) {
        ClassList = classList;
    }
}
