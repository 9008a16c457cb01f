/*
 * Holds a family app entry with name, description, image key and page address, readable through
 * getters only. Serializable lets it be passed as an Intent or Bundle extra.
 */
package com.solsanix.hornbill.classroom.entity;

import java.io.Serializable;

/**
 * Family app entry (AppCommon/GetTuDouFamily); DownloadUrl is its page.
 */
public class TuDouFamily implements Serializable {
    private String Name;
    private String Description;
    private String ImgKey;
    private String DownloadUrl;

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getImgKey() {
        return ImgKey;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }
}
