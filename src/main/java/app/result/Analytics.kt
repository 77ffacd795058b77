package app.result

import app.logging.AppLogger

/**
 * Declares no members; it only holds the logger passed in.
 */
class Analytics(
    private val logger: AppLogger
)
