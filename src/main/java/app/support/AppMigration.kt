package app.support

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * LegacyDatabaseMigration.MIGRATION_1_2 of the offline database: schema 2 (db/AppDatabaseDelegate)
 * adds the family and the last attempt of each queued mutation (inferred from what schema 2 has
 * and the queue's later rules read: the family skip and the backoff).
 */
class AppMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `familyId` TEXT")
        db.execSQL("ALTER TABLE `pending_mutations` ADD COLUMN `lastAttemptAt` INTEGER NOT NULL DEFAULT 0")
    }
}
