/*
 * Turns every row of a Room skins query into a SkinItem list for whatever runs this Callable; an
 * empty result gives an empty list.
 */
package com.dev.dedete.girlsskins.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.data.SkinItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a skins query on the DAO's database and maps every row to a SkinItem.
 */
public final class SkinsCallable implements Callable<List<SkinItem>> {
    public final ItemDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SkinsCallable(ItemDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<SkinItem> call() {
        List<SkinItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor even when a column lookup or a read throws.
        try (Cursor cursor = dao.db.query(query)) {
            // Column indices are looked up once by name; a result missing any of the four columns
            // throws instead of returning items.
            int id = cursor.getColumnIndexOrThrow("id");
            int fileName = cursor.getColumnIndexOrThrow("fileName");
            int imageUrl = cursor.getColumnIndexOrThrow("imageUrl");
            int favorite = cursor.getColumnIndexOrThrow("favorite");
            while (cursor.moveToNext()) {
                SkinItem item = new SkinItem();
                item.id = cursor.getInt(id);
                item.fileName = cursor.getString(fileName);
                item.imageUrl = cursor.getString(imageUrl);
                // Any nonzero value is true, matching the 1 or 0 that ItemDaoImpl writes.
                item.favorite = cursor.getInt(favorite) != 0;
                items.add(item);
            }
        }
        return items;
    }
}
