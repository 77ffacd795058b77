package app.support;

import android.content.Context;

import java.io.File;

import ru.drabetra.klubochek.data.local.AppDatabase;

public abstract class LegacyDatabaseMigration {
    public static final AppMigration MIGRATION_1_2 = new AppMigration(1, 2);

    public static void migrateLegacyDatabase(Context context, AppDatabase currentDb) throws InterruptedException {
        AppDatabase legacyDb = androidx.room.Room.databaseBuilder(context, AppDatabase.class, "klubochek-offline.db-legacy").build();
        // Run the migration block on both databases, then close the legacy database and delete it once migrated.
        boolean migrated = false;
        try {
            MigrationBlock block = new MigrationBlock(currentDb, legacyDb, null);
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
            migrated = true;
        } catch (RuntimeException e) {
            // The legacy files stay for a later start; the app opens with the current database meanwhile.
        } finally {
            legacyDb.close();
            if (migrated) {
                deleteDatabaseFiles(new File(context.getDatabasePath("klubochek-offline.db-legacy").getPath()));
            }
        }
    }

    /**
     * Removes the database file and its -wal, -shm and -journal siblings; failed deletes are
     * ignored.
     */
    public static void deleteDatabaseFiles(File file) {
        file.delete();
        siblingFile(file, "-wal").delete();
        siblingFile(file, "-shm").delete();
        siblingFile(file, "-journal").delete();
    }

    public static File siblingFile(File base, String suffix) {
        File parent = base.getParentFile();
        return new File(parent, base.getName() + suffix);
    }
}
