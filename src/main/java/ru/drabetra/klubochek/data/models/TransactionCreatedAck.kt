/*
 * Decodes a create reply's transaction, leaving it null when the field is absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionCreatedAck(
    val transaction: Transaction? = null,
)
