package app.sync2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import api.ApiClient
import api.BadRequestException
import api.CodedException
import api.ForbiddenException
import api.LockedException
import api.NotFoundException
import api.SessionExpiredException
import api.SyncException
import app.logging.AppLogger
import app.support.CurrentFamilyName
import app.support.KeyRefresher
import app.sync2.loadEntityPayload as loadCachedPayload
import java.time.Instant
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import ru.drabetra.klubochek.data.local.AppDatabase_Impl

class PendingMutationSync(
    private val pendingDao: PendingMutationDao_Impl,
    private val bookDao: BookDao,
    private val syncDao: SyncDao,
    private val api: ApiClient,
    private val analytics: AppLogger,
    private val familyNameProvider: CurrentFamilyName,
    private val familyNameProvider2: CurrentFamilyName,
    val keyRefresher: KeyRefresher,
) {
    internal val _pendingState = MutableStateFlow(true)
    val pendingState: StateFlow<Boolean> = _pendingState.asStateFlow()

    // Number of queued mutations, re-emitted whenever the pending_mutations table changes.
    val pendingCount: Flow<Int> = run {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_mutations", 0)
        CoroutinesRoom.createFlow(
            pendingDao.database as AppDatabase_Impl,
            false,
            arrayOf("pending_mutations"),
            Callable {
                val cursor = query(pendingDao.database, query, false, null)
                try {
                    // An empty cursor counts as 0.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                }
            },
        )
    }

    internal val mutex = Mutex()
    internal val flushMutex = Mutex()

    /**
     * Sends one queued mutation. Rejected requests are reported and treated as done,
     * auth/lock problems wait for a later attempt, anything else is retried.
     */
    private suspend fun send(mutation: PendingMutationEntity): MutationResult {
        return try {
            when (mutation.method.uppercase(Locale.ROOT)) {
                "POST" -> api.post(mutation.path, mutation.body ?: "")
                "PATCH" -> api.patch(mutation.path, mutation.body ?: "")
                "DELETE" -> api.delete(mutation.path)
                "PUT" -> api.put(mutation.path, mutation.body ?: "")
            }
            MutationResult.SENT
        } catch (e: CancellationException) {
            // Rethrown so that cancellation stops the coroutine. Otherwise the Throwable branch
            // below would catch it and count it as a retry.
            throw e
        } catch (e: SyncException) {
            // The server refused this request, so resending it cannot help. It is logged and
            // reported as SENT, which deletes the row instead of retrying it forever.
            when (e) {
                is BadRequestException, is ForbiddenException, is NotFoundException, is CodedException -> {
                    // The logged path drops the query string and is cut to 80 characters, so
                    // "/books/7?x=1" is logged as "/books/7".
                    analytics.logEvent(
                        "offline_sync_rejected",
                        mapOf(
                            "path" to mutation.path.substringBefore('?').take(80),
                            "code" to e.javaClass.simpleName,
                        ),
                    )
                    MutationResult.SENT
                }
                is SessionExpiredException, is LockedException -> MutationResult.WAIT
                else -> MutationResult.RETRY
            }
        } catch (e: Throwable) {
            MutationResult.RETRY
        }
    }

    /**
     * Each queued row gets a fresh clientTempId and starts with retryCount 0 and lastAttemptAt 0.
     */
    suspend fun insertPendingMutation(method: String, path: String, body: String) {
        withContext(Dispatchers.IO) {
            pendingDao.insert(
                PendingMutationEntity(
                    id = 0,
                    clientTempId = UUID.randomUUID().toString(),
                    method = method,
                    path = path,
                    body = body,
                    createdAt = Instant.now().toString(),
                    retryCount = 0,
                    familyId = null,
                    lastAttemptAt = 0,
                )
            )
        }
    }

    suspend fun syncAll() {
        withContext(Dispatchers.IO) {
            // Holding the send permit, as the enqueue path and PendingSyncJob do while sending,
            // keeps them and an overlapping syncAll from sending the same rows twice.
            syncSemaphore.withPermit {
                for (mutation in pendingDao.getAll()) {
                    when (send(mutation)) {
                        MutationResult.SENT -> pendingDao.delete(mutation)
                        // WAIT ends the whole pass. This row and every later one stay queued,
                        // unchanged, for the next syncAll call.
                        MutationResult.WAIT -> return@withPermit
                        // RETRY keeps the row, counts the attempt and moves on, so later rows may
                        // be sent before this one.
                        MutationResult.RETRY -> pendingDao.update(
                            mutation.copy(
                                retryCount = mutation.retryCount + 1,
                                lastAttemptAt = System.currentTimeMillis(),
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends once without queuing. The result goes back to the caller, and a failure is not stored
     * for a later attempt.
     */
    suspend fun sendNow(method: String, path: String, body: String) = withContext(Dispatchers.IO) {
        send(
            PendingMutationEntity(
                id = 0,
                clientTempId = UUID.randomUUID().toString(),
                method = method,
                path = path,
                body = body,
                createdAt = Instant.now().toString(),
                retryCount = 0,
                familyId = null,
                lastAttemptAt = 0,
            )
        )
    }

    suspend fun clearPending() {
        withContext(Dispatchers.IO) {
            // This takes flushMutex, not the send permit, so it does not wait for a running syncAll.
            flushMutex.withLock {
                pendingDao.deleteAll()
            }
        }
    }

    suspend fun loadPending() = withContext(Dispatchers.IO) {
        pendingDao.getAll()
    }

    // The members below are what the rest of the app calls on the queue, under its names.
    internal val logger get() = analytics
    internal val pendingMutationDao get() = pendingDao
    internal val dao get() = syncDao
    internal val cacheDao get() = bookDao
    internal val syncLock get() = flushMutex
    internal val mutationLock get() = flushMutex
    internal val syncSemaphore = Semaphore(1)
    internal val guard get() = syncSemaphore
    val hasPending get() = pendingState
    val flow get() = pendingCount

    /** Whether the last replay reached the server; a newly queued mutation is sent at once only then. */
    internal val isOnline = MutableStateFlow(true)

    internal fun isSignedIn() = familyNameProvider.invoke() == true
    internal fun isEnabled() = isSignedIn()
    internal fun familyIdProvider() = familyNameProvider2.invoke() as String?
    internal fun familyProvider() = familyIdProvider()

    private suspend fun replay(mutation: PendingMutationEntity) = send(mutation).also { isOnline.value = it != MutationResult.RETRY }
    internal suspend fun sendMutation(mutation: PendingMutationEntity) = when (replay(mutation)) {
        MutationResult.SENT -> SendOutcome.SENT
        MutationResult.WAIT -> SendOutcome.FAILED
        MutationResult.RETRY -> SendOutcome.RETRY
    }
    internal suspend fun dispatchMutation(mutation: PendingMutationEntity) = when (replay(mutation)) {
        MutationResult.SENT -> SyncOutcome.Success
        MutationResult.WAIT -> SyncOutcome.WaitForSession
        MutationResult.RETRY -> SyncOutcome.RequeueLater
    }

    /** Queues a mutation for replay (the repositories' names; ShoppingListRepository names the body bodyText). */
    suspend fun removePending(method: String, path: String, body: String? = null, bodyText: String? = body): Boolean =
        enqueueOfflineMutation(path, method, bodyText).also { _pendingState.value = countPending() > 0 }
    suspend fun addPending(method: String, path: String, body: String?) = removePending(method, path, body)
    suspend fun enqueue(method: String, path: String, body: String?) = removePending(method, path, body)

    /** Stores a fetched payload in the entity cache, and reads it back. */
    suspend fun insertPending(entityType: String, entityId: String, bodyText: String) = saveEntity(entityType, entityId, bodyText)
    suspend fun loadEntityPayload(entityType: String, entityId: String) = loadCachedPayload(entityType, entityId)

    /** After the family changed: drops the cached lists of the old family; queued mutations stay. */
    suspend fun processQueue() = clearLocalTables()

    /** Replays the queue now (PendingSyncJob); returns how many mutations were sent. */
    suspend fun flushPending(): Int = PendingSyncJob(this)().also { _pendingState.value = countPending() > 0 }
    suspend fun refresh() = flushPending()

    suspend fun countPending(): Int = pendingCount.first()

    /** At logout or a change of user: empties the queue and the cache. */
    suspend fun clearAll() {
        clearPending()
        clearLocalTables()
        _pendingState.value = false
    }
}
