/*
 * Auth state for an invalid result, carrying its message text.
 */
package app.session

data class Invalid(val message: String) : AuthState()
