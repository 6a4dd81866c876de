package com.bl.aippt.manager.bean;

/**
 * The user's ban state as cached from the ban query: state "1" means banned.
 */
public class BanInfo {

    public String state;
}
