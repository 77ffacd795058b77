/*
 * Implements AppDatabase as a Room database over two tables, pending_mutations and entity_cache.
 * During setup Room asks it for an invalidation tracker and an open helper, and the helper passes
 * this object to AppDatabaseDelegate. The three accessors create their objects lazily with one
 * shared locking pattern, and clearAllTables empties both tables in a single transaction.
 */
package ru.drabetra.klubochek.data.local;

import db.AppDatabaseDelegate;
import app.sync2.BookDao;
import app.sync2.RequestBuilder;
import app.sync2.SyncDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built object once the field is
     * set.
     */
    public volatile RequestBuilder requestBuilder;
    public volatile BookDao bookDao;
    public volatile SyncDao syncDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // Only these two tables are watched; the empty shadow and view maps mean no further tables
        // feed change notifications.
        return new InvalidationTracker(this, shadowTables, viewTables, "pending_mutations", "entity_cache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper takes the two fixed strings as its schema hashes and uses the delegate
        // for create, open and validation callbacks.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new AppDatabaseDelegate(this), "cff9f61ad7aa3726fea01416d7fb11a9", "49cd6e53d64a84935c5812b440150334");
        Context context = config.context;
        // Both false flags leave the helper's optional storage and recovery behaviours switched
        // off.
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The configuration's factory chooses the concrete helper, so the SQLite backend is set by
        // whoever builds the database.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto migrations are declared, so schema changes need whatever migrations the
        // configuration supplies.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each accessor type maps to an empty list, so none of them needs a type converter.
        HashMap map = new HashMap<>();
        map.put(RequestBuilder.class, Collections.emptyList());
        map.put(BookDao.class, Collections.emptyList());
        map.put(SyncDao.class, Collections.emptyList());
        return map;
    }

    /** Empties both tables, as Room's generated clearAllTables does. */
    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless the configuration allows main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together; if one fails, endTransaction in finally rolls back
            // without setTransactionSuccessful, so neither table is left half cleared.
            beginTransaction();
            db.execSQL("DELETE FROM `pending_mutations`");
            db.execSQL("DELETE FROM `entity_cache`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Called by AppDatabaseDelegate when the file is open: keeps it and starts tracking table changes. */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        // mDatabase is set first, so the handle is already stored when tracking starts on that
        // same connection.
        internalInitInvalidationTracker(db);
    }

    // Each DAO is created once, under the database lock.
    @Override
    public final BookDao bookDao() {
        // Lock-free fast path: once the volatile field is set, later calls skip synchronization.
        if (this.bookDao != null) {
            return this.bookDao;
        }
        BookDao bookDao;
        synchronized (this) {
            // Checked again under the lock, so two threads racing past the first check still
            // create only one BookDao.
            if (this.bookDao == null) {
                this.bookDao = new BookDao(this);
            }
            bookDao = this.bookDao;
        }
        return bookDao;
    }

    @Override
    public final RequestBuilder requestBuilder() {
        if (this.requestBuilder != null) {
            return this.requestBuilder;
        }
        RequestBuilder requestBuilder;
        synchronized (this) {
            // Same double check as bookDao, so only one RequestBuilder is ever created.
            if (this.requestBuilder == null) {
                this.requestBuilder = new RequestBuilder(this);
            }
            requestBuilder = this.requestBuilder;
        }
        return requestBuilder;
    }

    @Override
    public final SyncDao syncDao() {
        if (this.syncDao != null) {
            return this.syncDao;
        }
        SyncDao syncDao;
        synchronized (this) {
            // Same double check, so only one SyncDao is ever created.
            if (this.syncDao == null) {
                this.syncDao = new SyncDao(this);
            }
            syncDao = this.syncDao;
        }
        return syncDao;
    }
}
