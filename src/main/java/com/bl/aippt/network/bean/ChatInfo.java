package com.bl.aippt.network.bean;

/**
 * A chat request's answer: {"code":200,"message":"...","data":{"illegalTexts":[...]}}. Only the
 * illegal texts are read from data here; callers read the rest of the raw answer themselves.
 */
public class ChatInfo {

    public int code;
    public String message;
    public IllegalBean data;
}
