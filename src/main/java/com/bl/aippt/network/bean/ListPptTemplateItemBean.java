package com.bl.aippt.network.bean;

import com.bl.aippt.utils.SPUtils;

/**
 * A PPT template of the lists (1050/1072): {"id","fileName","cover","status","fileLink","hotNum"}.
 * cover may be relative to the list's prefixUrl, which the list screen keeps as "PPT_LINK".
 * status is the collection state ("0" collected, "1" not).
 */
public class ListPptTemplateItemBean {

    private String id;
    private String fileName;
    private String cover;
    private String status;
    private String fileLink;
    private int hotNum;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    /** The file name without its extension ("Plan.pptx" gives "Plan"). */
    public String getFileNameNotExt() {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public String getCover() {
        return cover;
    }

    /** The cover as a full link: a relative cover is put after the saved "PPT_LINK" prefix. */
    public String getCoverLinkAll() {
        if (cover == null || cover.startsWith("http://") || cover.startsWith("https://")) {
            return cover;
        }
        return SPUtils.get("PPT_LINK", "") + cover;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFileLink() {
        return fileLink;
    }

    public int getHotNum() {
        return hotNum;
    }
}
