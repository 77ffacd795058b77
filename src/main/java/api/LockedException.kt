/*
 * Thrown for 423 and reported as AccountLockedState with its lockout seconds.
 */
package api

class LockedException(
    val lockoutSeconds: Int,
    message: String,
) : SyncException(message, null)
