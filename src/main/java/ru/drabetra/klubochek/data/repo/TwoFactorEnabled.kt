/*
 * Serializable result whose backupCodes list becomes empty when the field is missing from the
 * input.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorEnabled(
    val backupCodes: List<String> = emptyList(),
)
