package api

/** An answer that doesn't fit the envelope or the expected data, or an unmapped HTTP status. */
class UnexpectedResponseException(message: String, cause: Throwable?) : ServerErrorException(message, cause)
