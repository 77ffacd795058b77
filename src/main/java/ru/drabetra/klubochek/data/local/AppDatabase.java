/*
 * Declares a Room database type that offers three accessors, BookDao, RequestBuilder and SyncDao,
 * leaving their construction to a concrete subclass.
 */
package ru.drabetra.klubochek.data.local;

import app.sync2.BookDao;
import app.sync2.RequestBuilder;
import app.sync2.SyncDao;

import androidx.room.RoomDatabase;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BookDao bookDao();

    public abstract RequestBuilder requestBuilder();

    public abstract SyncDao syncDao();
}
