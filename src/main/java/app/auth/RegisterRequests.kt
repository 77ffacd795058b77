package app.auth

import app.session.AuthApi
import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.models.RegisterAck
import ru.drabetra.klubochek.data.models.RegisterRequest

/*
 * The registration request as AuthViewModel.submit calls it, and the server's field errors
 * (a validation error's {path, message} list) keyed by the form's fields.
 */

/** `POST /api/auth/register`; a failure comes back in the Result, cancellation is rethrown. */
internal suspend fun register(auth: AuthApi, request: RegisterRequest): Result<RegisterAck> =
    suspendRunCatching { auth.register(request) }

/** Server paths the form shows next to a field; the others stay in the general error text. */
internal fun registerFieldErrors(fields: Map<String, String>): Map<RegisterField, String> =
    fields.mapNotNull { (path, message) ->
        val field = when (path) {
            "displayName" -> RegisterField.DISPLAY_NAME
            "username" -> RegisterField.USERNAME
            "email" -> RegisterField.EMAIL
            "password" -> RegisterField.PASSWORD
            else -> null
        }
        field?.let { it to message }
    }.toMap()
