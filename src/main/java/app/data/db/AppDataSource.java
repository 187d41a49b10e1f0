/*
 * Opens one shared database, copied from the bundled data.db asset when first created, and exposes
 * its item DAO as dao. The database and the DAO are each created lazily under double-checked
 * locking, so every AppDataSource shares both. Coroutines launched in this scope run on the IO
 * dispatcher.
 */
package app.data.db;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dev.dedete.girlsskins.data.AppDatabase;
import com.dev.dedete.girlsskins.data.AppDatabase_Impl;

import app.data.ItemDao;
import com.dev.dedete.girlsskins.data.ItemDaoImpl;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class AppDataSource implements CoroutineScope {


    public final ItemDao dao;

    public AppDataSource(Application application) {
        // Lazily create the shared database instance
        if (AppDatabase.instance == null) {
            // The null check is repeated inside the class lock so two threads that both pass the
            // outer check still build only one database.
            synchronized (AppDatabase.class) {
                if (AppDatabase.instance == null) {
                    Context appContext = application.getApplicationContext();
                    RoomDatabase.Builder<AppDatabase> builder =
                            Room.databaseBuilder(appContext, AppDatabase.class, "data.db");
                    // Prepopulate the database from the bundled asset
                    builder.createFromAsset("data.db");
                    // Room copies the asset into place only when no database file exists yet, so
                    // later launches keep the stored data.
                    AppDatabase.instance = builder.build();
                }
            }
        }
        AppDatabase database = AppDatabase.instance;
        // The cast requires the built instance to be AppDatabase_Impl, whose itemDao field caches
        // the single DAO.
        AppDatabase_Impl databaseImpl = (AppDatabase_Impl) database;
        ItemDao itemDao;
        if (databaseImpl.itemDao != null) {
            itemDao = databaseImpl.itemDao;
        } else {
            // Locking on the database object with a second null check ensures only one ItemDaoImpl
            // is created for it.
            synchronized (databaseImpl) {
                if (databaseImpl.itemDao == null) {
                    databaseImpl.itemDao = new ItemDaoImpl(databaseImpl);
                }
                itemDao = databaseImpl.itemDao;
            }
        }
        dao = itemDao;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The context holds only the dispatcher and no Job, so this scope cannot be cancelled as a
        // whole.
        return Dispatchers.getIO();
    }

}
