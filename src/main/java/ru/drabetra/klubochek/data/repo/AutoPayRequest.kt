/*
 * Serializable flag whose property enabled maps to the JSON key autoPay.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AutoPayRequest(@SerialName("autoPay") val enabled: Boolean)
