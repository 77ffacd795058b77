/*
 * Turns a server error envelope into the typed SyncException that ErrorMapper later turns into
 * text. The branches are tried in order, so field issues win over any code, and the known codes
 * win over the title, detail, limit and reason fields.
 */
package app.errors

import api.ApiErrorException
import api.ApiException
import api.BadRequestException
import api.CodedException
import api.ForbiddenException
import api.LockedException
import api.NotFoundException
import api.ReasonException
import api.SessionExpiredException
import api.SubscriptionExpiredException
import api.SyncException
import api.TooManyRequestsException
import ru.drabetra.klubochek.core.network.ApiError

/** The exception that an error envelope stands for, by its code and the fields it carries. */
fun toSyncException(error: ApiError): SyncException {
    // A missing message falls back to the code, so every exception built below carries some text.
    val message = error.message ?: error.code
    return when {
        // With issues present the code is ignored; for example, two issues give a path-to-message
        // map and their messages joined by "; ".
        error.issues.isNotEmpty() ->
            ApiException(error.issues.associate { it.path to it.message }, error.issues.joinToString("; ") { it.message }, error.suggestions)
        error.code == "UNAUTHORIZED" -> SessionExpiredException(message)
        error.code == "SUBSCRIPTION_EXPIRED" -> SubscriptionExpiredException(message)
        error.code == "FORBIDDEN" -> ForbiddenException(error.code, message)
        error.code == "NOT_FOUND" -> NotFoundException(message)
        // A lock without retryAfterSec gets 0, while TOO_MANY_REQUESTS keeps the null.
        error.code == "LOCKED" -> LockedException(error.retryAfterSec ?: 0, message)
        error.code == "TOO_MANY_REQUESTS" -> TooManyRequestsException(error.retryAfterSec, message)
        error.code == "BAD_REQUEST" -> BadRequestException(message)
        // Any one of title, detail or limit picks this branch, and it is checked before reason.
        error.title != null || error.detail != null || error.limit != null ->
            ApiErrorException(error.code, error.title, error.detail, error.limit, message)
        error.reason != null -> ReasonException(error.reason, message)
        else -> CodedException(error.code, message)
    }
}
