/*
 * Auth state for a network failure, carrying its message text.
 */
package app.session

data class NetworkError(val message: String) : AuthState()
