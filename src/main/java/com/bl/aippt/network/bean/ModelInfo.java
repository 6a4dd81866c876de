package com.bl.aippt.network.bean;

/**
 * An AI model the user can pick for generation; code is what the request sends.
 */
public class ModelInfo {

    public String id;
    public String icon;
    public String code;
    public String name;
    public String desc;
}
