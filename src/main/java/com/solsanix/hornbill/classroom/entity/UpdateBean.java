/*
 * Holds the result of an update check: the version text, the package's file address and the
 * release notes content, with getters only.
 */
package com.solsanix.hornbill.classroom.entity;

/**
 * Version file of the update check.
 */
public class UpdateBean {
    private String Version;
    private String FileAddress;
    private String Content;

    public String getVersion() {
        return Version;
    }

    public String getFileAddress() {
        return FileAddress;
    }

    public String getContent() {
        return Content;
    }
}
