/*
 * Runs syncTask while holding mutex; the finally releases the mutex even when the task throws.
 */
package app.sync2

suspend fun LocalCacheDatabase.lockedBlock() {
    mutex.lock(null)
    try {
        syncTask.run()
    } finally {
        mutex.unlock(null)
    }
}
