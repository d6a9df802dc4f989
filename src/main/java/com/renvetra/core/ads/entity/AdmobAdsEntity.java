/*
 * Holds a set of independent on/off switches for AdMob ads, one per screen or event, as a plain
 * mutable bean with a getter and setter for each flag. Every flag is a primitive boolean, so a new
 * instance starts with all of them false until a setter runs.
 */
package com.renvetra.core.ads.entity;

public class AdmobAdsEntity {
    /**
     * Nothing in this class links this flag to the per-screen flags below. isEnable_welcome_screen
     * and the others return their own value even when this one is false, so a caller that treats
     * this as a master switch must test it itself.
     */
    private boolean enable;
    private boolean enable_welcome_screen;
    private boolean enable_on_download;
    private boolean enable_banner_home_screen;
    private boolean enable_banner_files_manager;
    private boolean enable_open_files_manager_screen;
    private boolean show_admob_on_backPressed;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable_welcome_screen() {
        return enable_welcome_screen;
    }

    public void setEnable_welcome_screen(boolean enable_welcome_screen) {
        this.enable_welcome_screen = enable_welcome_screen;
    }

    public boolean isEnable_on_download() {
        return enable_on_download;
    }

    public void setEnable_on_download(boolean enable_on_download) {
        this.enable_on_download = enable_on_download;
    }

    public boolean isEnable_banner_home_screen() {
        return enable_banner_home_screen;
    }

    public void setEnable_banner_home_screen(boolean enable_banner_home_screen) {
        this.enable_banner_home_screen = enable_banner_home_screen;
    }

    public boolean isEnable_banner_files_manager() {
        return enable_banner_files_manager;
    }

    public void setEnable_banner_files_manager(boolean enable_banner_files_manager) {
        this.enable_banner_files_manager = enable_banner_files_manager;
    }

    public boolean isEnable_open_files_manager_screen() {
        return enable_open_files_manager_screen;
    }

    public void setEnable_open_files_manager_screen(boolean enable_open_files_manager_screen) {
        this.enable_open_files_manager_screen = enable_open_files_manager_screen;
    }

    public boolean isShow_admob_on_backPressed() {
        return show_admob_on_backPressed;
    }

    public void setShow_admob_on_backPressed(boolean show_admob_on_backPressed) {
        this.show_admob_on_backPressed = show_admob_on_backPressed;
    }
}
