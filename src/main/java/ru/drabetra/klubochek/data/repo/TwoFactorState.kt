/*
 * Serializable two-factor status; every field has a default, so absent keys decode to false or
 * zero.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorState(
    val enabled: Boolean = false,
    val pendingSetup: Boolean = false,
    val backupCodesRemaining: Int = 0,
)
