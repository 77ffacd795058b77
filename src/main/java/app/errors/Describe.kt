package app.errors

import api.SyncException

/*
 * The text shown for a failed load under the name the dashboard uses: the mapped text
 * (ErrorMapper, with the caller's text for a missing resource); for a failure that is not an API
 * or connection one, the caller's fallback if it gives one.
 */
fun Throwable.describe(notFound: String = "Ресурс не найден", fallbackMessage: String? = null): String =
    if (fallbackMessage == null || this is SyncException) ErrorMapper.toMessage(this, notFound) else fallbackMessage
