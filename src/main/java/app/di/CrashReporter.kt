/*
 * Logs an uncaught exception through the app logger and then passes it on to the handler that was
 * installed before. The logged text holds the exception class, its message and at most twenty
 * stack frames, and the thread name is cut to forty characters.
 */
package app.di

import app.logging.AppLogger
import app.logging.LogLevel

class CrashReporter(
    private val logger: AppLogger,
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure while building or logging the report is swallowed here, so the previous
        // handler still runs.
        kotlin.runCatching {
            val metadata = mapOf("thread" to thread.name.take(40))
            val message = buildString {
                append(throwable::class.java.name)
                append(": ")
                append(throwable.message.orEmpty())
                append('\n')
                append(throwable.stackTrace.take(20).joinToString(separator = "\n"))
            }
            logger.log(LogLevel.ERROR, "error", "app_crash", metadata, message)
        }
        previousHandler?.uncaughtException(thread, throwable)
    }
}
