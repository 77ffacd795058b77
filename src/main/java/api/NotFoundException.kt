/*
 * Thrown for 404; toException puts the requested path in its message.
 */
package api

class NotFoundException(message: String) : SyncException(message, null)
