/*
 * Serializable wrapper whose debt defaults to null when the payload omits that field.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DebtCreatedAck(
    val debt: Debt? = null,
)
