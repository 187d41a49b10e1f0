/*
 * Implements the Room database over a single skins table, whose schema identity is the fixed
 * string in IDENTITY_HASH. createOpenHelper hands Room a version-1 delegate that creates, drops,
 * opens and validates that table. createInvalidationTracker watches the same table by name, and
 * clearAllTables empties it inside a transaction before checkpointing the write-ahead log.
 */
package com.dev.dedete.girlsskins.data;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.ItemDao;

import java.util.HashMap;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "skins-v1";

    public volatile ItemDao itemDao;

    /**
     * Static accessor for the registered Room callbacks; the list may be null, so both lifecycle
     * hooks below check it before looping.
     */
    public static List getCallbacks(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // All four columns are NOT NULL and id is the primary key, so an insert must
                // supply every column and a repeated id conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `skins` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `skins`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                List callbacks = getCallbacks(AppDatabase_Impl.this);
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((RoomDatabase.Callback) callback).onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the registered callbacks
                // run, so each callback's onOpen already sees a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List callbacks = getCallbacks(AppDatabase_Impl.this);
                if (callbacks != null) {
                    for (Object callback : callbacks) {
                        ((RoomDatabase.Callback) callback).onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The bundled data.db has no room_master_table, so Room asks for its schema here.
                try (Cursor cursor = db.query("SELECT sql FROM sqlite_master WHERE name = 'skins'")) {
                    // Only the presence of a skins entry in sqlite_master is checked; its columns
                    // are never compared, so a table with other columns still passes.
                    boolean valid = cursor.moveToFirst();
                    return new RoomOpenHelper.ValidationResult(valid, valid ? null : "table skins missing");
                }
            }
        };
        // The same string is passed as identity and legacy hash, so a stored identity must equal
        // IDENTITY_HASH either way.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only skins is tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "skins");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block rolls the delete back if
            // setTransactionSuccessful was not reached.
            beginTransaction();
            db.execSQL("DELETE FROM `skins`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full WAL checkpoint runs after every clear, including a failed one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
        }
    }
}
