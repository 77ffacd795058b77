/*
 * A SyncException carrying an optional error code, title, detail and limit.
 */
package api

class ApiErrorException(
    val errorCode: String?,
    val title: String?,
    val detail: String?,
    val limit: Double?,
    message: String,
) : SyncException(message, null)
