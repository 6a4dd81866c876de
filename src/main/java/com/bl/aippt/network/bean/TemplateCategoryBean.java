/*
 * Mirrors the category reply as data.record, each record pairing a display name with its numeric
 * code. The fields have no setters and stay null, or 0 for code, until a JSON parser fills them.
 */
package com.bl.aippt.network.bean;

import java.util.List;

/**
 * The template categories (1069): {"code":200,"data":{"record":[{"name":"...","code":1},...]}}.
 */
public class TemplateCategoryBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> record;

        public List<Record> getRecord() {
            return record;
        }

        public static class Record {
            private String name;
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
        }
    }
}
