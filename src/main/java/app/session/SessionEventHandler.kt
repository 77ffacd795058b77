/*
 * Applies global auth events to the session manager's state. An unauthorized event only acts while
 * authenticated: it clears cookies, stops loading and sets SessionActive. A session-expired event
 * logs and sets loading to true. An account lock only logs its retry delay.
 */
package app.session

class SessionEventHandler(
    private val sessionManager: SessionManager,
) {
    fun handle(event: AuthLockoutState) {
        when (event) {
            Unauthorized -> {
                val current = sessionManager.mutableAuthState.value
                // Returns unless currently authenticated, so repeated unauthorized events take
                // effect only once.
                if (current !is Authenticated) return
                sessionManager.logger.log("session_unauthorized_forced_logout", emptyMap())
                sessionManager.cookieJar.clear()
                sessionManager.mutableLoading.value = false
                sessionManager.mutableAuthState.value = SessionActive
            }

            SessionExpired -> {
                sessionManager.logger.log("session_subscription_expired_global", emptyMap())
                sessionManager.mutableLoading.value = true
            }

            is AccountLockedState -> {
                sessionManager.logger.log("session_account_locked_global", mapOf("retryAfterSec" to event.retryAfterSec.toString()))
            }
        }
    }
}
