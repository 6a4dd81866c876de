package com.bl.aippt.db.entity;

/**
 * A saved question and answer: question, content (the answer) and time (epoch ms). Stored in the
 * fav_record table of AppDatabase.
 */
public class FavRecord {

    public long id;
    public String question;
    public String content;
    public long time;
}
