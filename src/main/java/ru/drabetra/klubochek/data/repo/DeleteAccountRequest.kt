/*
 * Serializable account-deletion body; confirmPhrase is required, while credentials,
 * subscriptionAction and transferToUserId default to null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val password: String? = null,
    val stepUpCode: String? = null,
    val confirmPhrase: String,
    val subscriptionAction: String? = null,
    val transferToUserId: String? = null,
)
