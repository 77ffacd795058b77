package app.functions

/**
 * The error-text mapper under the name some actions import it by; it forwards to
 * [app.errors.ErrorMapper] (notFound: the text for a missing entity, forbidden: a module switched off).
 */
object ErrorMapper {
    fun toMessage(error: Throwable, notFound: String, forbidden: String): String =
        app.errors.ErrorMapper.toMessage(error, notFound, forbidden)

    fun toUserMessage(error: Throwable, notFound: String, forbidden: String): String = toMessage(error, notFound, forbidden)
    fun newInstance(error: Throwable, notFound: String, forbidden: String): String = toMessage(error, notFound, forbidden)
}
