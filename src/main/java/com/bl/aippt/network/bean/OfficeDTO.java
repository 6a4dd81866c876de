package com.bl.aippt.network.bean;

import java.io.Serializable;

/**
 * A template-market category or item: {"cateid":"...","catename":"..."}; an item also has its
 * template's id, title, cover and file url.
 */
public class OfficeDTO implements Serializable {

    private String cateid;
    private String catename;
    private String id;
    private String title;
    private String cover;
    private String url;

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
