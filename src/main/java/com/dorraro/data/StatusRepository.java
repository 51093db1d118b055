/*
 * Builds a SQLite database from a bundled SQL script the first time it is opened, then reads
 * languages, a language's categories and a category's statuses back as lists of model objects.
 * SQLiteOpenHelper calls onCreate only when status.db does not yet exist. Every getter goes
 * through query, which maps each cursor row with a function the getter supplies.
 */
package com.dorraro.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorraro.model.Category;
import com.dorraro.model.Language;
import com.dorraro.model.Status;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Function;

/**
 * The app's languages, categories and statuses in SQLite. The database is built on first use from
 * assets/status.sql, its schema and rows, one statement a line.
 */
public class StatusRepository extends SQLiteOpenHelper {

    private final Context context;

    public StatusRepository(Context context) {
        // The version is fixed at 1, so onCreate runs only where status.db is absent; edits to
        // status.sql do not reach a device that already has the file.
        super(context, "status.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("status.sql"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Blank lines are skipped and every other line goes to execSQL whole, so a
                // statement spread over two lines would fail.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so this throw rolls back any
            // rows already inserted and the next open tries again.
            throw new IllegalStateException("Cannot read status.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database, building it first if this is its first use.
     */
    public void prepare() {
        // The handle is dropped, but SQLiteOpenHelper caches it, so later getReadableDatabase
        // calls reuse it.
        getWritableDatabase();
    }

    public ArrayList<Language> getLanguages() {
        return query("SELECT id, name FROM language ORDER BY id", c -> new Language(c.getInt(0), c.getString(1)));
    }

    public ArrayList<Category> getCategories(int languageId) {
        return query("SELECT id, name FROM category WHERE language_id = ? ORDER BY id", c -> new Category(c.getInt(0), c.getString(1)), String.valueOf(languageId));
    }

    public ArrayList<Status> getStatuses(int cateId) {
        return query("SELECT text FROM status WHERE category_id = ? ORDER BY id", c -> new Status(c.getString(0)), String.valueOf(cateId));
    }

    /**
     * An empty result gives an empty list, never null; try-with-resources closes the cursor even
     * if row throws.
     */
    private <T> ArrayList<T> query(String sql, Function<Cursor, T> row, String... args) {
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(row.apply(cursor));
            }
        }
        return rows;
    }
}
