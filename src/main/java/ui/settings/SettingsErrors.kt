/*
 * The error-text and run-catching helpers under the names and parameter names the settings code
 * calls; each forwards to app.errors.ErrorMapper or app.util.suspendRunCatching.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper

/**
 * userMessage and the four conversions after it differ only in name: each hands the receiver and
 * its string unchanged to ErrorMapper.toMessage, so that string serves as the not-found text.
 */
internal fun Throwable.userMessage(notFound: String): String = ErrorMapper.toMessage(this, notFound)
internal fun Throwable.toErrorMessage(fallback: String): String = ErrorMapper.toMessage(this, fallback)
internal fun Throwable.friendlyMessage(fallback: String): String = ErrorMapper.toMessage(this, fallback)
internal fun Throwable.toUserMessage(fallback: String): String = ErrorMapper.toMessage(this, fallback)
internal fun Throwable.describe(fallback: String): String = ErrorMapper.toMessage(this, fallback)

internal fun treatAsFamilyNotFound(error: Throwable, notFound: String): String = ErrorMapper.toMessage(error, notFound)
/**
 * confirmEmailChange and deleteFamily pass only the error, so their snackbar falls back to this
 * default not-found text.
 */
internal fun errorMessage(error: Throwable, fallback: String = "Ресурс не найден"): String = ErrorMapper.toMessage(error, fallback)

internal fun ErrorMapper.toReadableMessage(error: Throwable, notFound: String): String = toMessage(error, notFound)
/**
 * This two-argument form fixes the third argument, the access-denied text, so no caller going
 * through it can change that message.
 */
internal fun ErrorMapper.toMessage(original: Throwable, notFoundMessage: String): String = toMessage(original, notFoundMessage, "Доступ запрещён")
internal fun ErrorMapper.toUserError(error: Throwable, userMessage: String): String = toMessage(error, userMessage)

/** A suspend runCatching for a function object (the helpers pass their classes). */
internal suspend fun <T> CoroutineHelper.runSafely(block: suspend () -> T): Result<T> = app.util.suspendRunCatching { block() }
/**
 * runSuspend, safeCall, runAction and callSafe each wrap block in app.util.suspendRunCatching
 * exactly as runSafely does; the CoroutineHelper receiver is never read.
 */
internal suspend fun <T> CoroutineHelper.runSuspend(block: suspend () -> T): Result<T> = app.util.suspendRunCatching { block() }
internal suspend fun <T> CoroutineHelper.safeCall(block: suspend () -> T): Result<T> = app.util.suspendRunCatching { block() }
internal suspend fun <T> runAction(block: suspend () -> T): Result<T> = app.util.suspendRunCatching { block() }
internal suspend fun <T> callSafe(block: suspend () -> T): Result<T> = app.util.suspendRunCatching { block() }
