package com.dev.dedete.girlsskins.data;

import app.dao.ItemDao;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the DAO reference is visible across threads once assigned.
     */
    public volatile ItemDao _itemDao;

    public static List getCallbacks(AppDatabase_Impl database) {
        return database.h_2;
    }

}
