/*
 * Holds one system message's text and creation date, plus read and selected flags that only this
 * class's setters change.
 */
package com.solsanix.hornbill.classroom.entity.usercenter;

/**
 * 系统消息 (AppCommon/GetSysMsg); read and selected are kept on this side only.
 */
public class MessageInfo {
    private String Contents;
    private String CreateDate;
    /**
     * Starts false in every new instance, as does selected, until setRead or setSelected is
     * called.
     */
    private boolean read;
    private boolean selected;

    public String getContents() {
        return Contents;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
