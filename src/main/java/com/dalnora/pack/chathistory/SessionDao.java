/*
 * Keeps one session id per page in ChatDatabase's session table. Each call opens and closes its
 * own handle, and saving the same page twice keeps only the latest id.
 */
package com.dalnora.pack.chathistory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The server's session id of each chat page, so a conversation goes on where it stopped. */
public class SessionDao {
    private final ChatDatabase database;

    public SessionDao(Context context) {
        database = new ChatDatabase(context);
    }

    /** "" when the page has no session yet. */
    public String getSessionId(String page) {
        try (SQLiteDatabase db = database.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT session_id FROM session WHERE page = ?", new String[]{page})) {
            // No row gives "" rather than null, so callers can test emptiness without a null
            // check.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    public void saveSession(String sessionId, String page) {
        ContentValues values = new ContentValues();
        values.put("page", page);
        values.put("session_id", sessionId);
        try (SQLiteDatabase db = database.getWritableDatabase()) {
            // page is the table's primary key, so REPLACE swaps the old row for the new one
            // instead of failing on a duplicate.
            db.insertWithOnConflict("session", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void deleteSession(String page) {
        try (SQLiteDatabase db = database.getWritableDatabase()) {
            // Deleting a page with no session removes nothing and raises no error.
            db.delete("session", "page = ?", new String[]{page});
        }
    }
}
