/*
 * Counts pending offline sync items through the session manager and logs the count only when it is
 * above zero.
 */
package app.session

class OfflineSyncTrigger(
    private val sessionManager: SessionManager,
) {
    suspend fun trigger() {
        val pending = sessionManager.offlineSync.countPending()
        if (pending > 0) {
            sessionManager.logger.log("offline_sync_after_login", mapOf("count" to pending.toString()))
        }
    }
}
