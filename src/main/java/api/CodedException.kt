/*
 * A SyncException that carries a required error code string.
 */
package api

class CodedException(
    val code: String,
    message: String,
) : SyncException(message, null)
