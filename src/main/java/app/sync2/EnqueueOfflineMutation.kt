/*
 * Stores a mutation in the pending queue only when a session exists, and returns false without
 * one. When online, it also tries to send the mutation at once while holding a syncSemaphore
 * permit. Queue reads and writes go through mutationLock.
 */
package app.sync2

import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

internal suspend fun LocalCacheDatabase.enqueueOfflineMutation(
    path: String,
    type: String,
    payload: String?,
): Boolean {
    if (!isSignedIn()) {
        logger.log(
            "offline_enqueue_rejected_no_session",
            // Log the path without its query string, capped at 80 characters.
            mapOf("path" to path.substringBefore('?').take(80)),
        )
        return false
    }
    val mutation = PendingMutationEntity(
        id = 0L,
        clientTempId = UUID.randomUUID().toString(),
        method = type,
        path = path,
        body = payload,
        createdAt = Instant.now().toString(),
        retryCount = 0,
        familyId = familyIdProvider(),
        lastAttemptAt = 0L,
    )
    val id = mutationLock.withLock {
        pendingMutationDao.insert(mutation)
    }
    // When offline, the row stays queued for a later sync and the call still reports success.
    if (!isOnline.value) return true

    syncSemaphore.withPermit {
        // The row is re-read after the permit is acquired, so a mutation already removed from the
        // queue is not sent again.
        val queued = mutationLock.withLock { pendingMutationDao.getById(id) }
        if (queued != null) {
            when (sendMutation(mutation)) {
                SendOutcome.SENT -> mutationLock.withLock { pendingMutationDao.deleteById(id) }
                // RETRY keeps the row and stamps the attempt time, while FAILED leaves the row
                // unchanged.
                SendOutcome.RETRY -> mutationLock.withLock {
                    pendingMutationDao.recordAttempt(System.currentTimeMillis(), id)
                }
                SendOutcome.FAILED -> Unit
            }
        }
    }
    return true
}
