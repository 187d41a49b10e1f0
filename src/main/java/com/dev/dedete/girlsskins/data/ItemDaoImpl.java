/*
 * Writes only the favourite flag of one skins row, matched by id, inside a Room transaction; the
 * other SkinItem fields are ignored.
 */
package com.dev.dedete.girlsskins.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ItemDao;
import app.data.SkinItem;

public final class ItemDaoImpl implements ItemDao {
    public final RoomDatabase db;

    public ItemDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public void update(SkinItem item) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement("UPDATE skins SET favorite = ? WHERE id = ?");
        // Stored as 1 or 0, which SkinsCallable reads back as nonzero for true.
        statement.bindLong(1, item.favorite ? 1 : 0);
        statement.bindLong(2, item.id);
        // Room's own transaction, so its invalidation tracker sees the change and live queries re-run.
        db.beginTransaction();
        try {
            // An id with no matching row changes nothing and raises no error.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
