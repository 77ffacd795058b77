/*
 * Auth state holding a challenge token and untyped list of steps.
 */
package app.session

data class Challenge(val token: String, val steps: List<*>) : AuthState()
