/*
 * Gives Room the SQL that lays out both tables, plus the layout that the file on disk is compared
 * against. Room calls createAllTables for a new file and dropAllTables when it recreates the
 * database destructively. onOpen passes each opened connection to the database object.
 * onValidateSchema runs after migrations and reports the first table whose read layout differs
 * from TABLES.
 */
package db

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.drabetra.klubochek.data.local.AppDatabase_Impl

/**
 * Room's open-helper delegate for AppDatabase (schema version 2), what Room's compiler would
 * generate beside AppDatabase_Impl: creates and drops the tables pending_mutations and
 * entity_cache, hands the opened file to the database, and checks the schema after a migration.
 */
class AppDatabaseDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(2) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `pending_mutations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`clientTempId` TEXT NOT NULL, `method` TEXT NOT NULL, `path` TEXT NOT NULL, `body` TEXT, " +
                "`createdAt` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `familyId` TEXT, `lastAttemptAt` INTEGER NOT NULL)"
        )
        // entity_cache is keyed by the pair (entityType, entityId), so each type can hold only one
        // row per id.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `entity_cache` (`entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, " +
                "`payload` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`entityType`, `entityId`))"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `pending_mutations`")
        db.execSQL("DROP TABLE IF EXISTS `entity_cache`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpened(db)

    /**
     * Removes Room's FTS content-sync triggers before any migration step runs.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (expected in TABLES) {
            val found = TableInfo.read(db, expected.name)
            // Any difference in a column's type, nullability or key position fails validation, and
            // only the first mismatching table is named in the message.
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private companion object {
        /**
         * primaryKeyPosition 0 means the column is not part of the key; 1 and 2 give its place in
         * a composite key, as with entityType then entityId.
         */
        fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int = 0) =
            name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

        /**
         * This list must match the CREATE TABLE statements above column by column; changing one
         * without the other makes validation fail after the next migration.
         */
        val TABLES = listOf(
            TableInfo(
                "pending_mutations",
                mapOf(
                    column("id", "INTEGER", true, 1), column("clientTempId", "TEXT", true),
                    column("method", "TEXT", true), column("path", "TEXT", true), column("body", "TEXT", false),
                    column("createdAt", "TEXT", true), column("retryCount", "INTEGER", true),
                    column("familyId", "TEXT", false), column("lastAttemptAt", "INTEGER", true),
                ),
                emptySet(), emptySet(),
            ),
            TableInfo(
                "entity_cache",
                mapOf(
                    column("entityType", "TEXT", true, 1), column("entityId", "TEXT", true, 2),
                    column("payload", "TEXT", true), column("updatedAt", "TEXT", true),
                ),
                emptySet(), emptySet(),
            ),
        )
    }
}
