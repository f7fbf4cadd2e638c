/*
 * Reads and writes the chat table of ChatDatabase, scoped by a page string. Each method opens its
 * own database handle and closes it before returning, so there is no connection to manage between
 * calls. ChatEntry fields map to columns through values(), which leaves out id and page;
 * insertChat adds page, and updateChat matches on it.
 */
package com.dalnora.pack.chathistory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalnora.pack.fragment.chat.ChatEntry;

import java.util.ArrayList;

/** The stored rows of the chat pages, keyed by page. */
public class ChatDao {
    /**
     * A separate helper instance per DAO, built on the application context by ChatDatabase's
     * constructor.
     */
    private final ChatDatabase database;

    public ChatDao(Context context) {
        database = new ChatDatabase(context);
    }

    /** The page's rows in the order they were stored, ready to be tapped and read aloud. */
    public ArrayList<ChatEntry> getChatEntries(String page) {
        ArrayList<ChatEntry> entries = new ArrayList<>();
        // Try-with-resources closes both the cursor and the database when the loop ends or throws.
        try (SQLiteDatabase db = database.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT id, type, content, is_gpt_active, show_notice FROM chat WHERE page = ? ORDER BY id",
                     new String[]{page})) {
            // Column indexes follow the SELECT list order: 0 id, 1 type, 2 content, 3
            // is_gpt_active, 4 show_notice.
            while (cursor.moveToNext()) {
                ChatEntry entry = new ChatEntry();
                entry.setId(cursor.getInt(0));
                entry.setType(cursor.getInt(1));
                entry.setContent(cursor.getString(2));
                entry.setIsGptActive(cursor.getInt(3));
                entry.setShowNotice(cursor.getInt(4));
                // canEdit is not stored, so every loaded row comes back editable.
                entry.setCanEdit(true);
                entries.add(entry);
            }
        }
        return entries;
    }

    /** Stores the row as a new one and gives its id. */
    public long insertChat(ChatEntry entry, String page) {
        ContentValues values = values(entry);
        values.put("page", page);
        try (SQLiteDatabase db = database.getWritableDatabase()) {
            // Returns the new row's id from AUTOINCREMENT, or -1 if SQLite rejects the insert.
            return db.insert("chat", null, values);
        }
    }

    public void updateChat(ChatEntry entry, String page) {
        try (SQLiteDatabase db = database.getWritableDatabase()) {
            // The row must match both id and page; an entry whose id belongs to another page is
            // left unchanged.
            db.update("chat", values(entry), "id = ? AND page = ?", new String[]{String.valueOf(entry.getId()), page});
        }
    }

    public void deleteChat(int id) {
        try (SQLiteDatabase db = database.getWritableDatabase()) {
            // Deletes by id alone, whatever page the row belongs to.
            db.delete("chat", "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public void deleteChatsByPage(String page) {
        try (SQLiteDatabase db = database.getWritableDatabase()) {
            db.delete("chat", "page = ?", new String[]{page});
        }
    }

    private static ContentValues values(ChatEntry entry) {
        ContentValues values = new ContentValues();
        values.put("type", entry.getType());
        values.put("content", entry.getContent());
        values.put("is_gpt_active", entry.getIsGptActive());
        // isShowNotice goes into the same column that getChatEntries reads back with
        // setShowNotice.
        values.put("show_notice", entry.isShowNotice());
        return values;
    }
}
