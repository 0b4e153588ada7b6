package com.calmevex.training.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the course search history in SQLite. Lists come newest first; the callers look a term up
 * with hasData before inserting it, so no term is stored twice.
 */
public class DbDao {

    /**
     * How many terms the collapsed history (queryData2) shows.
     */
    private static final int SHORT_LIST_SIZE = 4;

    private final RecordSQLiteOpenHelper helper;

    public DbDao(Context context) {
        helper = new RecordSQLiteOpenHelper(context);
    }

    /**
     * All stored terms containing tempName ("" gives every term), newest first.
     */
    public List<String> queryData(String tempName) {
        // The term is a bound argument, not spliced into the SQL. The % around it make this a
        // contains match.
        return query("SELECT name FROM records WHERE name LIKE ? ORDER BY id DESC",
                new String[]{"%" + tempName + "%"});
    }

    /**
     * The first terms of queryData, for the collapsed history.
     */
    public List<String> queryData2(String tempName) {
        // Only the limit is concatenated, and it is a constant. With a, b, c, d, e inserted in
        // that order, "" returns e, d, c, b.
        return query("SELECT name FROM records WHERE name LIKE ? ORDER BY id DESC LIMIT " + SHORT_LIST_SIZE,
                new String[]{"%" + tempName + "%"});
    }

    private List<String> query(String sql, String[] args) {
        List<String> names = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /**
     * Whether the term is stored already.
     */
    public boolean hasData(String tempName) {
        // Exact match, unlike the LIKE of queryData.
        Cursor cursor = helper.getReadableDatabase()
                .rawQuery("SELECT id FROM records WHERE name = ?", new String[]{tempName});
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    public void insertData(String tempName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Nothing here checks for duplicates; inserting without hasData stores the term twice.
        db.execSQL("INSERT INTO records (name) VALUES (?)", new Object[]{tempName});
    }

    /**
     * Removes one term.
     */
    public void delete(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row with that name, so any duplicates go together.
        db.execSQL("DELETE FROM records WHERE name = ?", new Object[]{name});
    }

    /**
     * Removes the whole history.
     */
    public void deleteData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM records");
    }
}
