/*
 * Serializable departure record in which every field has a default, so absent JSON keys decode to
 * empty, null or zero.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DepartureInfo(
    val familyId: String = "",
    val familyName: String = "",
    val familyEmoji: String = "",
    val newFamilyId: String? = null,
    val deleteAfter: String? = null,
    val daysLeft: Int = 0,
    val exportedAt: String? = null,
)
