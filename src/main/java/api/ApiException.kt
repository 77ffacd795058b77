package api

/** A validation error: [fields] maps each field path to its message. */
class ApiException(
    val fields: Map<String, String>,
    message: String,
) : SyncException(message, null)
