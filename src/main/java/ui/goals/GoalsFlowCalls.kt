package ui.goals

/*
 * Names the goal flows call within the package for helpers that stand elsewhere: run-catching
 * that lets cancellation through, and the error text with the goals' not-found and module-off
 * texts.
 */

import app.errors.ErrorMapper
import app.util.suspendRunCatching

internal inline fun <T> execute(block: () -> T): Result<T> = suspendRunCatching(block)

internal fun Throwable.toMessage(gone: String, unavailable: String): String = ErrorMapper.toMessage(this, gone, unavailable)
