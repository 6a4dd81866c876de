package com.bl.aippt.network.bean;

/**
 * The parameters of a request, sent as JSON under these names. One class serves three levels of
 * the document requests ({"cmd", "base": {...}, "param": {...}}) and the login requests (auth*,
 * profile fields).
 */
public class ParamsInfos {

    public String cmd;
    public ParamsInfos base;
    public ParamsInfos param;

    // base
    public String sha1;
    public String userid;
    public String deviceid;
    public String sid;
    public String osid;
    public String lg;
    public String df;
    public String version;
    public String ua;
    public String ap;
    public String apiVersion;
    public String appId;

    // param
    public String outlineId;
    public String templateId;
    public String taskId;
    public String coverLink;
    public Boolean isCustomCover;
    public String modelCode;
    public String reporter;
    public String sheet;
    public String language;

    // login
    public String authtype;
    public String authname;
    public String authpassword;
    public String authunionid;
    public String name;
    public String sex;
    public String qq;
    public String telephone;
    public String weixin;
    public String email;
    public String photo;
}
