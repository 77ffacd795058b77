package app.sync2

import androidx.room.RoomDatabase
import ru.drabetra.klubochek.data.local.AppDatabase

/**
 * The Room DAO that PendingSyncJob reads the queue through (AppDatabase.syncDao(); the engine's
 * `dao`): the dead letters, rows that failed [MAX_ATTEMPTS] times, and the queue reads and writes
 * under the names the job uses, which are those of the pending_mutations DAO.
 */
class SyncDao(val database: RoomDatabase) {
    private val queue get() = (database as AppDatabase).requestBuilder()

    suspend fun loadDeadLetters() = database.pendingRows("SELECT * FROM pending_mutations WHERE retryCount >= ?", MAX_ATTEMPTS)

    suspend fun clearDeadLetters() = database.write("DELETE FROM pending_mutations WHERE retryCount >= ?", MAX_ATTEMPTS)

    suspend fun loadPendingList() = queue.getAll()

    suspend fun loadStoredPending(id: Long) = queue.getById(id)

    suspend fun removeStoredPending(id: Long) = queue.deleteById(id)

    suspend fun updatePendingRetry(id: Long, at: Long) = queue.recordAttempt(at, id)

    companion object {
        /** Failed attempts after which a mutation counts as dead and is purged. */
        const val MAX_ATTEMPTS = 10
    }
}
