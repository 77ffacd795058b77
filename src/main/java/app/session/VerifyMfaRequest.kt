package app.session

import kotlinx.serialization.Serializable

/** The second login step: the challenge token and the code the user typed. */
@Serializable
data class VerifyMfaRequest(val token: String, val code: String)
