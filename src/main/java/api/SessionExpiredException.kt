package api

/** 401: the session is gone; the app signs out. */
class SessionExpiredException(message: String) : SyncException(message, null)
