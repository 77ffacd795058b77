package app.util

import kotlin.coroutines.cancellation.CancellationException

/**
 * runCatching for suspending work: a failure becomes [Result.failure], but cancellation is
 * rethrown so that a cancelled coroutine stops. The other names are the ones callers use for it.
 */
inline fun <T> suspendRunCatching(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

inline fun <T> runSuspendCatching(block: () -> T): Result<T> = suspendRunCatching(block)

inline fun <T> runCatchingSuspend(block: () -> T): Result<T> = suspendRunCatching(block)

inline fun <T> safeCall(block: () -> T): Result<T> = suspendRunCatching(block)
