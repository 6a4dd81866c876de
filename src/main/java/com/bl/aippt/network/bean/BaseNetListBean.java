package com.bl.aippt.network.bean;

import java.util.List;

/**
 * A page of a list: {"code":200,"message":"...","data":{"prefixUrl":"...","record":[...]}}.
 * prefixUrl is the base of the items' relative links.
 */
public class BaseNetListBean<T> {

    private int code;
    private String message;
    private Data<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {
        private String prefixUrl;
        private List<T> record;

        public String getPrefixUrl() {
            return prefixUrl;
        }

        public List<T> getRecord() {
            return record;
        }
    }
}
