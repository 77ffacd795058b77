package app.session

/** An event the API client raises for the whole session: signed out, subscription expired, account locked. */
abstract class AuthLockoutState

/** 401: the session is gone. */
object Unauthorized : AuthLockoutState()

/** 402: the family's subscription has expired. */
object SessionExpired : AuthLockoutState()
