package api

/**
 * The server failed (5xx) or answered what the app can't use. Repositories that take an ok=true
 * answer without data as success on void calls catch this type, so [UnexpectedResponseException]
 * extends it.
 */
open class ServerErrorException(
    message: String = "Ошибка сервера — попробуйте позже",
    cause: Throwable? = null,
) : SyncException(message, cause)
