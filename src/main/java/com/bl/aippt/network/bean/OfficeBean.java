/*
 * Mirrors the JSON of one category page as data.list of OfficeDTO items; with no setters, both
 * levels stay null until a JSON parser fills them.
 */
package com.bl.aippt.network.bean;

import java.util.List;

/**
 * One page of a market category (1166): {"status":"0","data":{"list":[...]}}.
 */
public class OfficeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<OfficeDTO> list;

        public List<OfficeDTO> getList() {
            return list;
        }
    }
}
