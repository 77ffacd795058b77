package app.sync2

import android.os.CancellationSignal
import dbcore.SqlQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.local.AppDatabase_Impl
import support.DbCoroutines

suspend fun LocalCacheDatabase.loadEntityPayload(
    entityType: String,
    entityId: String
): String? = withContext(Dispatchers.IO) {
    val cacheDao = dao
    // Two placeholders, bound 1-based in the same order as the WHERE clause.
    val query = SqlQuery.obtain(2, "SELECT * FROM entity_cache WHERE entityType = ? AND entityId = ?")
    query.bindString(1, entityType)
    query.bindString(2, entityId)
    val signal = CancellationSignal()
    val callable = EntityQueryCallable(cacheDao, query, 1)
    // Yields null when no row matches, so the function then returns null.
    val entity = DbCoroutines.executeQuery(
        cacheDao.database as AppDatabase_Impl,
        signal,
        callable
    ) as EntityCacheEntity?
    entity?.payload
}
