/*
 * Serializable debt-payment request whose amountRub travels in JSON under the key amount.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayDebtRequest(@SerialName("amount")
val amountRub: Double)
