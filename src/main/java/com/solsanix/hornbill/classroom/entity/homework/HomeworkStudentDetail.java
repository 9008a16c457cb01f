/*
 * Plain mutable holder for a homework item as a student sees it. It holds every field of
 * HomeworkTeacherDetail except ClassList, with the same types. It adds the student's IsListen,
 * IsRead and IsDone flags, CompleteTypeID, CompleteFileKeys, the like, play and comment counts,
 * CompleteID, IsComment and WorkID. Accessors only store and return values, so int fields read 0
 * and String fields read null until set.
 */
package com.solsanix.hornbill.classroom.entity.homework;

/**
 * 学生看到的作业详细
 */
public class HomeworkStudentDetail {
    private String DocName;
    private String SoundImgKey;
    private String SoundKey;
    /**
     * IsListen, IsRead and IsDone are ints, whereas HomeworkCompleteInfo stores IsRead as a
     * String, so copying between the two needs a conversion.
     */
    private int IsListen;
    private int IsRead;
    private int IsDone;
    /**
     * CompleteTypeID is separate from TypeID further down. The two are set independently and
     * nothing here makes them agree.
     */
    private int CompleteTypeID;
    /**
     * CompleteFileKeys, like ImgKeys and VideoKeys below, holds its keys in one String, and no
     * splitting is done in this class.
     */
    private String CompleteFileKeys;
    /**
     * CommentsCount, like LikeCount and PlayCount below, is a String rather than an int.
     * Arithmetic on it needs Integer.parseInt, which throws NumberFormatException when the value
     * is null or not a number.
     */
    private String CommentsCount;

    private String PubDate;
    private String EndDate;
    private String Description;
    private String ImgKeys;
    private String VideoKeys;
    private int TypeID;
    private int DocID;
    /**
     * SoundID is an int here but a String in CourseDocumentInfo.
     */
    private int SoundID;
    private String LikeCount;
    private String PlayCount;
    /**
     * CompleteID, IsComment and WorkID are Strings, unlike the int flags above such as IsDone.
     */
    private String CompleteID;
    private String IsComment;
    private String WorkID;

    public String getWorkID() {
        return WorkID;
    }

    public void setWorkID(String workID) {
        WorkID = workID;
    }

    public String getIsComment() {
        return IsComment;
    }

    public void setIsComment(String isComment) {
        IsComment = isComment;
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

    public int getIsListen() {
        return IsListen;
    }

    public void setIsListen(int isListen) {
        IsListen = isListen;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public int getIsDone() {
        return IsDone;
    }

    public void setIsDone(int isDone) {
        IsDone = isDone;
    }

    public int getCompleteTypeID() {
        return CompleteTypeID;
    }

    public void setCompleteTypeID(int completeTypeID) {
        CompleteTypeID = completeTypeID;
    }

    public String getCompleteFileKeys() {
        return CompleteFileKeys;
    }

    public void setCompleteFileKeys(String completeFileKeys) {
        CompleteFileKeys = completeFileKeys;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(String likeCount) {
        LikeCount = likeCount;
    }

    public String getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(String playCount) {
        PlayCount = playCount;
    }

    public String getCommentsCount() {
        return CommentsCount;
    }

    public void setCommentsCount(String commentsCount) {
        CommentsCount = commentsCount;
    }

    public String getCompleteID() {
        return CompleteID;
    }

    public void setCompleteID(String completeID) {
        CompleteID = completeID;
    }
}
