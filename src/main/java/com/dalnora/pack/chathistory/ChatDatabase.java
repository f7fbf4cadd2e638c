package com.dalnora.pack.chathistory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The chat history database: the rows of each chat page and the server session of each page. */
class ChatDatabase extends SQLiteOpenHelper {

    ChatDatabase(Context context) {
        // The application context keeps the helper from holding an activity.
        super(context.getApplicationContext(), "chat_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chat (id INTEGER PRIMARY KEY AUTOINCREMENT, page TEXT NOT NULL, type INTEGER,"
                + " content TEXT, is_gpt_active INTEGER, show_notice INTEGER)");
        // page is the key, so each page has at most one session row.
        db.execSQL("CREATE TABLE session (page TEXT PRIMARY KEY, session_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
