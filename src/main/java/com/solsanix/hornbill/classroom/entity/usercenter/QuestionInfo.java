package com.solsanix.hornbill.classroom.entity.usercenter;

/**
 * 常见问题 (AppCommon/GetFaqAll): Name the question, Contents the answer; selected (expanded) is
 * kept on this side only.
 */
public class QuestionInfo {
    private String Name;
    private String Contents;
    private boolean selected;

    public String getName() {
        return Name;
    }

    public String getContents() {
        return Contents;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
