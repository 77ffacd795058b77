/*
 * Serializable body that stores newOwnerId under the serialized name memberId.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferRequest(@SerialName("memberId") val newOwnerId: String)
