package ui.goals

/*
 * Names the goal flows call within the package for helpers that stand elsewhere: run-catching
 * that lets cancellation through, the error text with the goals' not-found and module-off texts,
 * and the session user.
 */

import app.errors.ErrorMapper
import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.User

internal inline fun <T> execute(block: () -> T): Result<T> = suspendRunCatching(block)

internal fun Throwable.toMessage(gone: String, unavailable: String): String = ErrorMapper.toMessage(this, gone, unavailable)

/** The session user, which MeResponse keeps private. */
internal val MeResponse.user: User get() = requireUser()
