package app.session

/**
 * What the session reports: the app's session ([SessionState]) and the outcome of a login attempt
 * (Success, Challenge, Invalid, Blocked, NetworkError, Other) share this base.
 */
abstract class AuthState

/** The app's session: being checked, signed out, or signed in ([Authenticated]). */
sealed class SessionState : AuthState()

/** The session is being checked (at start, before the first answer). */
object Loading : SessionState()

/** No one is signed in: the auth screen shows. */
object SessionActive : SessionState()

/** The signed-out state under the name the poll scheduler uses. */
typealias SessionLoggedOut = SessionActive
