package com.bl.aippt.network.bean;

import java.io.Serializable;

/**
 * A template-market category or item: {"cateid":"...","catename":"..."}.
 */
public class OfficeDTO implements Serializable {

    private String cateid;
    private String catename;

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }
}
