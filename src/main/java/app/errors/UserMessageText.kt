package app.errors

/*
 * The text shown for a failure, as a Throwable extension under the name the callers use (the
 * login screen's reset request); ErrorMapper decides the text.
 */

fun Throwable.toUserMessage(): String = ErrorMapper.toMessage(this)
