package api

/** A validation error: [fields] maps each field path to its message; [suggestions] are free usernames. */
class ApiException(
    val fields: Map<String, String>,
    message: String,
    val suggestions: List<String> = emptyList(),
) : SyncException(message, null)
