/*
 * A SyncException that carries a reason string beside its message.
 */
package api

class ReasonException(
    val reason: String,
    message: String,
) : SyncException(message, null)
