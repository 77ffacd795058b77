package api

/** The server refused the request as malformed or invalid (an error envelope with the code BAD_REQUEST). */
class BadRequestException(message: String) : SyncException(message, null)
