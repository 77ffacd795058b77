package app.errors

import api.SyncException

/**
 * The text shown for a failed action: for an API or connection failure the mapped text
 * (ErrorMapper), for anything else, or a failure without a message, the caller's [fallback].
 */
fun Throwable.toUserMessage(fallback: String): String =
    if (this is SyncException && !message.isNullOrBlank()) ErrorMapper.toMessage(this) else fallback
