/*
 * Mirrors the category list reply; ppts stays null unless a JSON parser fills it.
 */
package com.bl.aippt.network.bean;

import java.util.List;

/**
 * The market categories (1118): {"status":"0","ppts":[{"cateid","catename"},...]}.
 */
public class OfficeTypeBean {

    private List<OfficeDTO> ppts;

    public List<OfficeDTO> getPpts() {
        return ppts;
    }
}
