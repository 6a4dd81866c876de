package com.bl.aippt.network.bean;

/**
 * An answer whose data is a text: {"code":200,"message":"...","data":"..."}.
 */
public class NetBean {

    private String data;

    public String getData() {
        return data;
    }
}
