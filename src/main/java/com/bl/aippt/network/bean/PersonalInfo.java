package com.bl.aippt.network.bean;

/**
 * One record of personal information the app collected: when (time as shown, timestamp in ms)
 * and what (content).
 */
public class PersonalInfo {

    public String time;
    public String content;
    public String timestamp;
}
