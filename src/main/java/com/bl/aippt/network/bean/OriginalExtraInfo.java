package com.bl.aippt.network.bean;

/**
 * An extra function button: its text, its icon and whether it is chosen.
 */
public class OriginalExtraInfo {

    private String extraText;
    private int imageResId;
    private boolean select;

    public String getExtraText() {
        return extraText;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSelect() {
        return select;
    }
}
