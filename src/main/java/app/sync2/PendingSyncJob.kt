/*
 * Replays an offline queue of pending mutations in one pass, using the injected
 * PendingMutationSync for storage, dispatch, logging and locking. Every DAO access runs under its
 * syncLock, while dispatch runs outside that lock but under a guard held for the whole loop. Dead
 * letters are purged first, then a snapshot of the queue is replayed in order.
 */
package app.sync2

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.withLock

@Singleton
class PendingSyncJob @Inject constructor(
    private val engine: PendingMutationSync,
) {
    // Purges mutations that ran out of retries, then replays the queued ones and returns how many were flushed.
    suspend operator fun invoke(): Int {
        val engine = engine
        engine.syncLock.withLock {
            val stale = engine.dao.loadDeadLetters()
            if (stale.isNotEmpty()) {
                engine.logger.log("offline_sync_purged", mapOf("count" to stale.size.toString()))
                engine.dao.clearDeadLetters()
            }
        }

        // The lock covers only the read, so dispatching later does not block other queue writers.
        val snapshot = engine.syncLock.withLock { engine.dao.loadPendingList() }
        if (snapshot.isEmpty()) {
            return 0
        }

        var flushed = 0

        engine.guard.acquire()
        try {
            for (item in snapshot) {
                // Skip items that were removed from the queue in the meantime
                engine.syncLock.withLock { engine.dao.loadStoredPending(item.id) } ?: continue

                // Backoff: exponential delay with 1hr cap
                if (item.retryCount > 0) {
                    val now = System.currentTimeMillis()
                    // For example, retryCount 1 waits 60 s and 3 waits 240 s; the shift stops at
                    // 5, so the longest wait is 1,920,000 ms.
                    val delay = minOf(60_000L shl minOf(item.retryCount - 1, 5), 3_600_000L)
                    if (now < item.lastAttemptAt + delay) {
                        // Break ends the whole pass, leaving this and all later items for the next
                        // run.
                        break
                    }
                }

                // Skip items belonging to a different family
                val currentFamilyId = engine.familyProvider()
                // A null id on either side lets the item through.
                if (item.familyId != null && currentFamilyId != null && item.familyId != currentFamilyId) {
                    // The query string is dropped and the path is cut to 80 characters before
                    // logging.
                    val path = item.path.substringBefore('?').take(80)
                    engine.logger.log("offline_sync_family_skipped", mapOf("path" to path))
                    continue
                }

                when (engine.dispatchMutation(item)) {
                    SyncOutcome.Success -> {
                        engine.syncLock.withLock { engine.dao.removeStoredPending(item.id) }
                        flushed += 1
                        if (item.path.substringBefore('?') == "/api/family/select") {
                            // A successful family selection triggers processQueue and then
                            // keyRefresher.
                            engine.processQueue()
                            engine.keyRefresher()
                        }
                    }
                    SyncOutcome.WaitForSession -> {
                        engine.logger.log("offline_sync_wait_session", emptyMap())
                        break
                    }
                    SyncOutcome.RequeueLater -> {
                        engine.syncLock.withLock {
                            // This stores the attempt time that the backoff check compares
                            // against.
                            engine.dao.updatePendingRetry(item.id, System.currentTimeMillis())
                        }
                    }
                }
            }
        } finally {
            // Released in finally, so the guard is freed even if dispatch throws.
            engine.guard.release()
        }

        return flushed
    }
}
