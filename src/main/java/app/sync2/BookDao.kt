package app.sync2

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * The Room DAO of the entity_cache table (AppDatabase.bookDao(); PendingMutationSync's cacheDao).
 * Rows are read and written through the two callables below, which LoadEntityPayloadCoroutine and
 * SaveEntityCoroutine hand to Room.
 */
class BookDao(val database: RoomDatabase) {
    suspend fun deleteByKey(entityType: String) = database.write("DELETE FROM entity_cache WHERE entityType = ?", entityType)
}

/** Reads the one cached row that [query] selects, or null; `kind` is the tag of the decompiled call. */
internal class EntityQueryCallable(
    private val dao: BookDao,
    private val query: RoomSQLiteQuery,
    kind: Int,
) : Callable<EntityCacheEntity?> {
    override fun call(): EntityCacheEntity? {
        val cursor = query(dao.database, query, false, null)
        try {
            if (!cursor.moveToFirst()) return null
            return EntityCacheEntity(
                entityType = cursor.getString(getColumnIndexOrThrow(cursor, "entityType")),
                entityId = cursor.getString(getColumnIndexOrThrow(cursor, "entityId")),
                payload = cursor.getString(getColumnIndexOrThrow(cursor, "payload")),
                updatedAt = cursor.getString(getColumnIndexOrThrow(cursor, "updatedAt")),
            )
        } finally {
            cursor.close()
            query.release()
        }
    }
}

/** Stores [entity], replacing the row of the same (entityType, entityId); `kind` is the tag of the decompiled call. */
internal class EntityWriteCallable(
    kind: Int,
    private val dao: BookDao,
    private val entity: EntityCacheEntity,
) : Callable<Unit> {
    override fun call() {
        dao.database.compileStatement(
            "INSERT OR REPLACE INTO entity_cache (entityType, entityId, payload, updatedAt) VALUES (?, ?, ?, ?)"
        ).use { statement ->
            statement.bindAll(arrayOf(entity.entityType, entity.entityId, entity.payload, entity.updatedAt))
            dao.database.runInTransaction(Callable { statement.executeInsert() })
        }
    }
}
