/*
 * Holds one queued HTTP request to replay later, with its retry count and last attempt time in
 * milliseconds.
 */
package app.sync2

data class PendingMutationEntity(
    val id: Long,
    val clientTempId: String,
    val method: String,
    val path: String,
    val body: String?,
    val createdAt: String,
    val retryCount: Int,
    val familyId: String?,
    val lastAttemptAt: Long,
)
