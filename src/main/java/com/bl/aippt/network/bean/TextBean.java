package com.bl.aippt.network.bean;

/**
 * One entry of the app's fixed lists (topics, tools, mine rows): an id, a title, an optional
 * text beside it and an icon (a resource, or imgUrl when it comes from the net). selected and the
 * nested mTextBean serve the style pickers.
 */
public class TextBean {

    public int id;
    public String title;
    public String text;
    public int imgId;
    public String imgUrl;
    public boolean selected;
    public TextBean mTextBean;

    public TextBean() {
    }

    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public TextBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public TextBean(int id, String title, String text, int imgId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.imgId = imgId;
    }

    public TextBean(String title, String text, int id, int imgId) {
        this(id, title, text, imgId);
    }
}
