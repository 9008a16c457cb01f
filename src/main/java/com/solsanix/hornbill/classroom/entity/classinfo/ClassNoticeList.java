/*
 * Holds a class notice used both as a reply item and as a local row. It keeps a boxed row key, the
 * notice's id, content, view count, class name, teacher name and date text, plus two local flags
 * for selection and read state. The full constructor sets every field except the row key, which
 * stays null. Getters and setters are plain and do no validation.
 */
package com.solsanix.hornbill.classroom.entity.classinfo;

/**
 * 班级公告 (ClassNotice/GetClassNoticeList); the notices read on this device are kept in table
 * CLASS_NOTICE_LIST. isSelected and isRead are local flags the server does not send.
 */
public class ClassNoticeList {
    /**
     * The local row key, distinct from the notice id ID.
     */
    private Long _id;
    private int ID;
    private String Contents;
    private int LookCount;
    private String ClassName;
    private String TName;
    private String CreateDate;
    /**
     * Both flags default to false under the no-argument constructor; only the full constructor or
     * the setters change them.
     */
    private boolean isSelected;
    private boolean isRead;

    public ClassNoticeList() {
    }

    /**
     * The boolean order is isSelected and then isRead; swapping them still compiles and silently
     * flips both states.
     */
    public ClassNoticeList(int ID, String contents, int lookCount, String className, String TName,
                           String createDate, boolean isSelected, boolean isRead) {
        this.ID = ID;
        Contents = contents;
        LookCount = lookCount;
        ClassName = className;
        this.TName = TName;
        CreateDate = createDate;
        this.isSelected = isSelected;
        this.isRead = isRead;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public int getLookCount() {
        return LookCount;
    }

    public void setLookCount(int lookCount) {
        LookCount = lookCount;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getTName() {
        return TName;
    }

    public void setTName(String TName) {
        this.TName = TName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
