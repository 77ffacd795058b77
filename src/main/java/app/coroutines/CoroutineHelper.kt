package app.coroutines

import app.util.suspendRunCatching

/** The coroutine helpers callers reach through one object; the run-catching ones let cancellation through. */
object CoroutineHelper {
    inline fun <T> runCatchingSuspend(block: () -> T): Result<T> = suspendRunCatching(block)
    inline fun <T> runSuspendCatching(block: () -> T): Result<T> = suspendRunCatching(block)
    inline fun <T> suspendRunCatching(block: () -> T): Result<T> = app.util.suspendRunCatching(block)
    inline fun <T> safeCall(block: () -> T): Result<T> = suspendRunCatching(block)
    inline fun <T> call(block: () -> T): Result<T> = suspendRunCatching(block)
    inline fun <T> execute(block: () -> T): Result<T> = suspendRunCatching(block)
}
