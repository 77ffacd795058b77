/*
 * Collects logger entries and flushes the logger whenever an error or warning arrives. run
 * suspends until the flow completes or its coroutine is cancelled.
 */
package app.di

import app.logging.LogLevel
import ru.drabetra.klubochek.KlubochekApplication

class LoggerCollector(private val application: KlubochekApplication) {
    suspend fun run() {
        application.logger.entries.collect { entry ->
            // Flush on error or warn entries
            if (entry.level == LogLevel.ERROR || entry.level == LogLevel.WARN) {
                application.logger.flush()
            }
        }
    }
}
