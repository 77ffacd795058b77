package api

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response

object RequestExecutor {
    /**
     * The utf-8 charset makes toRequestBody encode the string as UTF-8.
     */
    val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    /**
     * Suspends until OkHttp's callback fires. Cancelling the coroutine cancels the call, and an
     * IOException reaches the caller as [SyncInterrupt] (no connection), which the repositories
     * catch to queue their changes. The caller owns the returned Response and must close it.
     */
    suspend fun awaitResponse(call: Call): Response = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response) { _: Throwable -> response.close() }
            }
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(SyncInterrupt("Нет соединения с сервером", e))
            }
        })
    }

    val jsonMediaType get() = JSON_MEDIA_TYPE

    suspend fun execute(call: Call): Response = awaitResponse(call)
}

/** The JSON media type under the names callers import it by. */
@JvmField
val JSON_MEDIA_TYPE = RequestExecutor.JSON_MEDIA_TYPE
@JvmField
val jsonMediaType = RequestExecutor.JSON_MEDIA_TYPE
@JvmField
val JsonMediaType = RequestExecutor.JSON_MEDIA_TYPE

/** Runs the call; see [RequestExecutor.awaitResponse]. */
suspend fun Call.await(): Response = RequestExecutor.awaitResponse(this)

/** A request that could not reach the server. */
typealias NetworkException = SyncInterrupt
