/*
 * Stores an on/off flag, a link, a dialog title and message, and free-form notes, as a plain
 * mutable bean with a getter and setter for each field.
 */
package com.renvetra.core.ads.entity;

public class RequireMoreAppOnExit {
    /**
     * Starts false, and every string field starts null, so callers reading the link or the texts
     * must handle null when nothing has been set.
     */
    private boolean enable;
    private String app_link;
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
