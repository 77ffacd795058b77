package errors

import app.errors.ErrorMapper

/** The text shown for this failure, as [ErrorMapper.toMessage] gives it, under the extension name callers use. */
fun Throwable.toUserMessage(notFound: String = "Ресурс не найден", forbidden: String = "Доступ запрещён"): String =
    ErrorMapper.toMessage(this, notFound, forbidden)

/** The same text under the name and parameters the menu's template action uses. */
fun Throwable.toMessage(notFound: String, featureUnavailable: String): String = ErrorMapper.toMessage(this, notFound, featureUnavailable)
