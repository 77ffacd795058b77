package app.sync2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import java.util.concurrent.Callable

/**
 * The Room DAO of the pending_mutations table (AppDatabase.requestBuilder(); PendingMutationSync
 * names it PendingMutationDao_Impl), written by hand the way Room's compiler writes a DAO: each
 * call runs on Room's executors, and each write runs in a transaction so that the table's
 * observers (pendingCount) hear of it. Rows come back oldest first.
 */
class RequestBuilder(val database: RoomDatabase) {
    suspend fun insert(mutation: PendingMutationEntity): Long =
        CoroutinesRoom.execute(database, true, Callable {
            database.compileStatement(
                "INSERT INTO pending_mutations (clientTempId, method, path, body, createdAt, retryCount, familyId, lastAttemptAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
            ).use { statement ->
                statement.bindAll(arrayOf(mutation.clientTempId, mutation.method, mutation.path, mutation.body,
                    mutation.createdAt, mutation.retryCount, mutation.familyId, mutation.lastAttemptAt))
                database.runInTransaction(Callable { statement.executeInsert() })
            }
        })

    suspend fun getAll(): List<PendingMutationEntity> = database.pendingRows("SELECT * FROM pending_mutations ORDER BY id")

    suspend fun getById(id: Long): PendingMutationEntity? =
        database.pendingRows("SELECT * FROM pending_mutations WHERE id = ?", id).firstOrNull()

    suspend fun update(mutation: PendingMutationEntity) = database.write(
        "UPDATE pending_mutations SET clientTempId = ?, method = ?, path = ?, body = ?, createdAt = ?, retryCount = ?, familyId = ?, lastAttemptAt = ? WHERE id = ?",
        mutation.clientTempId, mutation.method, mutation.path, mutation.body, mutation.createdAt,
        mutation.retryCount, mutation.familyId, mutation.lastAttemptAt, mutation.id,
    )

    suspend fun delete(mutation: PendingMutationEntity) = deleteById(mutation.id)

    suspend fun deleteById(id: Long) = database.write("DELETE FROM pending_mutations WHERE id = ?", id)

    suspend fun deleteAll() = database.write("DELETE FROM pending_mutations")

    /** Counts one more failed attempt of the row and stamps it with [at] (epoch ms). */
    suspend fun recordAttempt(at: Long, id: Long) =
        database.write("UPDATE pending_mutations SET retryCount = retryCount + 1, lastAttemptAt = ? WHERE id = ?", at, id)
}

/** Runs one UPDATE or DELETE, its values bound as parameters; returns the number of rows changed. */
internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Int =
    CoroutinesRoom.execute(this, true, Callable {
        compileStatement(sql).use { statement ->
            statement.bindAll(args)
            runInTransaction(Callable { statement.executeUpdateDelete() })
        }
    })

/** Reads the pending_mutations rows that [sql] selects, its values bound as parameters. */
internal suspend fun RoomDatabase.pendingRows(sql: String, vararg args: Any?): List<PendingMutationEntity> {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    query.bindAll(args)
    return CoroutinesRoom.execute(this, false, CancellationSignal(), Callable {
        val cursor = query(this, query, false, null)
        try {
            buildList { while (cursor.moveToNext()) add(cursor.toPendingMutation()) }
        } finally {
            cursor.close()
            query.release()
        }
    })
}

internal fun SupportSQLiteProgram.bindAll(args: Array<out Any?>) = args.forEachIndexed { i, value ->
    when (value) {
        null -> bindNull(i + 1)
        is Number -> bindLong(i + 1, value.toLong())
        else -> bindString(i + 1, value.toString())
    }
}

private fun Cursor.toPendingMutation() = PendingMutationEntity(
    id = getLong(getColumnIndexOrThrow(this, "id")),
    clientTempId = getString(getColumnIndexOrThrow(this, "clientTempId")),
    method = getString(getColumnIndexOrThrow(this, "method")),
    path = getString(getColumnIndexOrThrow(this, "path")),
    body = getColumnIndexOrThrow(this, "body").let { if (isNull(it)) null else getString(it) },
    createdAt = getString(getColumnIndexOrThrow(this, "createdAt")),
    retryCount = getInt(getColumnIndexOrThrow(this, "retryCount")),
    familyId = getColumnIndexOrThrow(this, "familyId").let { if (isNull(it)) null else getString(it) },
    lastAttemptAt = getLong(getColumnIndexOrThrow(this, "lastAttemptAt")),
)
