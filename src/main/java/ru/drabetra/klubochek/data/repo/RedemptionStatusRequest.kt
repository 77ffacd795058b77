/*
 * Serializable body holding one required status string, encoded by kotlinx.serialization.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class RedemptionStatusRequest(val status: String)
