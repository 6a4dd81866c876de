package com.bl.aippt.network.bean;

import java.util.List;

/**
 * {"illegalTexts":[...]}: the words the content check refused.
 */
public class IllegalBean {

    private List<String> illegalTexts;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
