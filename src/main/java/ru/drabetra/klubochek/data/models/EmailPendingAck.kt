/*
 * Serializable holder for one optional pending string; a missing key decodes to null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EmailPendingAck(val pending: String? = null)
