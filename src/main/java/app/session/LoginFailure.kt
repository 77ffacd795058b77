package app.session

import api.BadRequestException
import api.CodedException
import api.LockedException
import api.ApiException
import api.ReasonException
import api.SessionExpiredException
import api.SyncException
import api.SyncInterrupt
import api.UnexpectedResponseException
import app.errors.ErrorMapper

/** Turns a failed login call into the login outcome the screen shows. */
object LoginFailure {
    fun fromError(error: Throwable): AuthState = when (error) {
        // No connection: the screen offers to retry.
        is SyncInterrupt -> NetworkError(ErrorMapper.toMessage(error))
        // Wrong credentials or code, or a refused form: shown as the server's message.
        is SessionExpiredException, is BadRequestException, is ApiException, is CodedException ->
            Invalid(error.message ?: "Неверный логин или пароль")
        // The account is refused for a stated reason (e.g. blocked).
        is ReasonException -> Blocked(error.reason)
        // Too many failed attempts: the screen counts down the lockout.
        is LockedException -> LockedState(error.lockoutSeconds)
        // Rate-limited, subscription, server errors: the screen reads the exception.
        is SyncException -> Other(error)
        else -> Other(UnexpectedResponseException(error.message ?: "Неожиданный ответ сервера при входе", error))
    }
}
