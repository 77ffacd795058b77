/*
 * Decodes a reply whose transaction field is required, so decoding fails without it.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionMutationResponse(
    val transaction: Transaction,
)
