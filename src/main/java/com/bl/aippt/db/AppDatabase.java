package com.bl.aippt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database "aippt.db", holding the fav_record table (see entity.FavRecord).
 * init opens it once at start so the table exists before anything reads it.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static final String NAME = "aippt.db";
    private static final int VERSION = 1;

    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            instance.getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS fav_record ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "question TEXT, "
                + "content TEXT, "
                + "time INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
