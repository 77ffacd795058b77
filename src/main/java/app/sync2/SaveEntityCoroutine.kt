/*
 * Writes one payload into the entity cache on the IO dispatcher, stamping updatedAt with the
 * current instant as an ISO-8601 string. Nothing is written when isEnabled() is false, and the
 * write runs inside a Room transaction.
 */
package app.sync2

import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.local.AppDatabase_Impl
import androidx.room.CoroutinesRoom

suspend fun LocalCacheDatabase.saveEntity(
    entityType: String,
    entityId: String,
    payload: String
) = withContext(Dispatchers.IO) {
    if (isEnabled()) {
        val cacheDao = cacheDao
        val entity = EntityCacheEntity(
            entityType = entityType,
            entityId = entityId,
            payload = payload,
            updatedAt = Instant.now().toString()
        )
        CoroutinesRoom.execute(
            cacheDao.database as AppDatabase_Impl,
            true,
            EntityWriteCallable(0, cacheDao, entity)
        )
    }
}
