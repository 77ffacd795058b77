/*
 * Auth state for a blocked account, carrying the reason text.
 */
package app.session

data class Blocked(val reason: String) : AuthState()
