package com.bl.aippt.network.bean;

/**
 * What an export record tells the server: the exported file's name.
 */
public class RecordData {

    private String txtFileName;

    public String getTxtFileName() {
        return txtFileName;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }
}
