/*
 * Deletes the cached entries stored under the tasks, lists and dashboard keys.
 */
package app.sync2

internal suspend fun LocalCacheDatabase.clearLocalTables() {
    cacheDao.deleteByKey("tasks")
    cacheDao.deleteByKey("lists")
    cacheDao.deleteByKey("dashboard")
}
