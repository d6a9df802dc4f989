/*
 * Stores the same flag, link, title, message and notes as RequireMoreAppOnExit, plus an integer
 * version code, as a plain mutable bean with one getter and setter per field.
 */
package com.renvetra.core.ads.entity;

public class RequireUpdateApp {
    private boolean enable;
    private String app_link;
    /**
     * This class only stores the version code and never compares it with anything. It reads 0
     * until its setter runs.
     */
    private int app_version_code;
    /**
     * The field and its accessors are all spelled dialong_title, so that exact name must match
     * wherever this property is read or written.
     */
    private String dialong_title;
    private String dialog_message;
    private String notes;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public int getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getDialong_title() {
        return dialong_title;
    }

    public void setDialong_title(String dialong_title) {
        this.dialong_title = dialong_title;
    }

    public String getDialog_message() {
        return dialog_message;
    }

    public void setDialog_message(String dialog_message) {
        this.dialog_message = dialog_message;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
