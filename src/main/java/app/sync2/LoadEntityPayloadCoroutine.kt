/*
 * Reads one cached payload by entity type and id on the IO dispatcher. Both values are bound as
 * query parameters, and the query runs through Room's coroutine executor outside a transaction
 * with a cancellation signal. It yields the payload, or null when no row matches.
 */
package app.sync2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.local.AppDatabase_Impl

suspend fun LocalCacheDatabase.loadEntityPayload(
    entityType: String,
    entityId: String
): String? = withContext(Dispatchers.IO) {
    val cacheDao = cacheDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM entity_cache WHERE entityType = ? AND entityId = ?", 2)
    query.bindString(1, entityType)
    query.bindString(2, entityId)
    val signal = CancellationSignal()
    val callable = EntityQueryCallable(cacheDao, query, 1)
    val entity = CoroutinesRoom.execute(
        cacheDao.database as AppDatabase_Impl,
        false,
        signal,
        callable
    ) as EntityCacheEntity?
    entity?.payload
}
