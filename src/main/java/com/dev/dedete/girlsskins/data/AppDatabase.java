package com.dev.dedete.girlsskins.data;

import d.u.h;

public abstract class AppDatabase extends h {
    /**
     * Volatile, so a value written by one thread is visible to others reading INSTANCE.
     */
    public static volatile AppDatabase INSTANCE;

}
