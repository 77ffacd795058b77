/*
 * Models one activity log entry for serialization; the JSON key "user" fills byUser, while id,
 * summary and createdAt must be present.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Запись журнала действий. */
@Serializable
data class ActivityLog(
    val id: String,
    val summary: String,
    @SerialName("user") val byUser: UserRef? = null,
    val entity: String? = null,
    val action: String? = null,
    val createdAt: String
) {
    companion object
}
