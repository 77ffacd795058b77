/*
 * Thrown for 429; its retry delay stays null without Retry-After.
 */
package api

class TooManyRequestsException(
    val retryAfterSeconds: Int?,
    message: String,
) : SyncException(message, null)
