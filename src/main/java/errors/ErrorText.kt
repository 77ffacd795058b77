package errors

import app.errors.ErrorMapper

/** The text shown for this failure, as [ErrorMapper.toMessage] gives it, under the extension name callers use. */
fun Throwable.toUserMessage(notFound: String = "Ресурс не найден", forbidden: String = "Доступ запрещён"): String =
    ErrorMapper.toMessage(this, notFound, forbidden)
