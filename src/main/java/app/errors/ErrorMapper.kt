package app.errors

import api.ForbiddenException
import api.NotFoundException
import api.SessionExpiredException
import api.SubscriptionExpiredException
import api.SyncInterrupt

/**
 * The text shown for a failure: no connection, session or subscription gone, not found (the
 * caller's text for what was looked for), forbidden (the caller's text, e.g. a module switched
 * off), else the error's own message.
 */
object ErrorMapper {
    fun toMessage(error: Throwable, notFound: String = "Ресурс не найден", forbidden: String = "Доступ запрещён"): String =
        when (error) {
            is SyncInterrupt -> "Нет соединения с сервером"
            is SessionExpiredException -> "Сессия истекла — войдите снова"
            is SubscriptionExpiredException -> "Подписка истекла"
            is NotFoundException -> notFound
            is ForbiddenException -> forbidden
            else -> error.message?.takeIf { it.isNotBlank() } ?: "Что-то пошло не так"
        }

    fun userMessage(error: Throwable, notFound: String = "Ресурс не найден", forbidden: String = "Доступ запрещён"): String =
        toMessage(error, notFound, forbidden)
    fun toUserMessage(error: Throwable, notFound: String = "Ресурс не найден"): String = toMessage(error, notFound)
    fun describe(error: Throwable, notFound: String = "Ресурс не найден"): String = toMessage(error, notFound)
    fun messageFor(error: Throwable, notFound: String = "Ресурс не найден"): String = toMessage(error, notFound)
    fun mapError(error: Throwable, notFound: String = "Ресурс не найден"): String = toMessage(error, notFound)
    fun map(error: Throwable): String = toMessage(error)
    fun message(error: Throwable, notFound: String, forbidden: String): String = toMessage(error, notFound, forbidden)
}
