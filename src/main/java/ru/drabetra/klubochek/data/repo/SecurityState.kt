/*
 * Holds an account's security settings as one serializable value: the password flag, two-factor,
 * PIN and email state, plus session and login history lists.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills in any key that the input leaves out.
 */
@Serializable
data class SecurityState(
    val hasPassword: Boolean = true,
    val twoFactor: TwoFactorState = TwoFactorState(false, false, 0),
    val pin: PinState = PinState(false),
    val email: EmailState = EmailState(null, null),
    val sessions: List<Session> = emptyList(),
    val loginHistory: List<LoginHistoryEntry> = emptyList(),
) {
    /** The same as hasPassword, under the name AccountFormSubmit reads. */
    val passwordRequired: Boolean get() = hasPassword
}
