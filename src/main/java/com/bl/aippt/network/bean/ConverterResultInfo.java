/*
 * Holds a conversion task's status answer in read-only fields set when the JSON is parsed; fields
 * absent from the answer stay null or 0.
 */
package com.bl.aippt.network.bean;

/**
 * The conversion task status: {"code":10000,"msg":"...","result":{"status":"Done","fileurl":"...",
 * "pdfurl":"...","progress":0.5}}.
 */
public class ConverterResultInfo {

    private int code;
    private String msg;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    /**
     * getResult is null when the answer carries no result object, so check it before reading
     * status, links or progress.
     */
    public static class Result {
        private String status;
        private String fileurl;
        private String pdfurl;
        private double progress;

        public String getStatus() {
            return status;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getPdfurl() {
            return pdfurl;
        }

        public double getProgress() {
            return progress;
        }
    }
}
