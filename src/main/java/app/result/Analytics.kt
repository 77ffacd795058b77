package app.result

import app.logging.AppLogger

/**
 * The analytics service the API client reports to; its events go to the logger passed in.
 */
class Analytics(
    private val logger: AppLogger
) {
    fun logEvent(event: String, params: Map<String, String>) = logger.logEvent(event, params)
}
