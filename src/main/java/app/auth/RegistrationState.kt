/*
 * Holds the full registration screen state: form inputs, per-field and general errors, loading
 * flags, and the resend-verification status with its cooldown counter.
 */
package app.auth

/**
 * The resend helpers replace this state through copy() instead of mutating it, so each update
 * yields a new instance.
 */
data class RegistrationState(
    val displayName: String = "",
    val username: String = "",
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val inviteCode: String = "",
    val referralCode: String = "",
    val promoCode: String = "",
    val consent: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val suggestions: List<String> = emptyList(),
    @JvmField val fieldErrors: Map<RegisterField, String> = emptyMap(),
    val registeredEmail: String? = null,
    val mailFailed: Boolean = false,
    val resendBusy: Boolean = false,
    val resendError: String? = null,
    val resendDone: Boolean = false,
    val resendCooldownSec: Int = 0,
    // Written by the register form's setters (family code and name, username check); nothing reads them yet.
    val familyCode: String = "",
    val familyName: String = "",
    val usernameStatus: String? = null,
)
