package com.renvetra.core.getmore.entity;

/**
 * One row of the get-more list: the key that picks the action, its icon and its texts.
 */
public class AdsNetwork {

    private String key;

    private int image;

    private String title;

    private String description;

    /**
     * Fields are set only here and have no setters, so a row never changes after it is built.
     */
    public AdsNetwork(String key, int image, String title, String description) {
        this.key = key;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
