/*
 * Setter-only payload of the review request: a few strings plus the nested device metadata,
 * carried as inputData inside ReviewParameters.
 */
package com.renvetra.core.finish.entity;

public class ReviewInputData {
    private String app_check;
    private String os;
    private String author_name;
    private String device;
    /**
     * Stays null unless setDeviceMetadata runs, and in that case Gson omits the key.
     */
    private ReviewDeviceMetaData deviceMetadata;

    public void setApp_check(String app_check) {
        this.app_check = app_check;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceMetadata(ReviewDeviceMetaData deviceMetadata) {
        this.deviceMetadata = deviceMetadata;
    }
}
