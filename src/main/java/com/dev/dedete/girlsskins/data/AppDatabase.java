package com.dev.dedete.girlsskins.data;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile, so a value written by one thread is visible to others reading instance.
     */
    public static volatile AppDatabase instance;

}
