package com.solsanix.hornbill.classroom.entity.usercenter;

/**
 * A gender choice: its label and the value sent as Gender (1 boy, 0 girl).
 */
public class GenderInfo {
    private String genderName;
    private int type;

    public GenderInfo(String genderName, int type) {
        this.genderName = genderName;
        this.type = type;
    }

    public String getGenderName() {
        return genderName;
    }

    public int getType() {
        return type;
    }
}
