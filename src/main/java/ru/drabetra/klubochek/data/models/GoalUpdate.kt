/*
 * Serializable record of one goal change: a numeric delta, an optional note and a timestamp
 * string.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoalUpdate(
    @SerialName("id") val id: String,
    val delta: Double,
    val note: String? = null,
    @SerialName("user") val createdBy: UserRef? = null,
    val createdAt: String
) {
    constructor(id: String, delta: Double, note: String?, createdAt: String) :
        this(id, delta, note, null, createdAt)
}
