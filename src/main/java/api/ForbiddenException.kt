/*
 * Access-denied SyncException with a code; toException uses "FORBIDDEN" for 403.
 */
package api

class ForbiddenException(
    val code: String,
    message: String,
) : SyncException(message, null)
