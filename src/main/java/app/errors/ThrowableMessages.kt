package app.errors

/*
 * The error-to-text mapping as Throwable extensions, under the names callers use: the text for a
 * missing resource and the one for a module switched off by the owner (403) come from the caller;
 * ErrorMapper.toMessage decides which applies.
 */

fun Throwable.toUserMessage(notFound: String, forbidden: String): String = ErrorMapper.toMessage(this, notFound, forbidden)

fun Throwable.userMessage(notFound: String, forbidden: String): String = ErrorMapper.toMessage(this, notFound, forbidden)
