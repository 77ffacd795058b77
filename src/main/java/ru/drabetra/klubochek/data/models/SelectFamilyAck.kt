/*
 * Serializable reply carrying activeFamilyId, which decodes as an empty string when the key is
 * absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SelectFamilyAck(
    val activeFamilyId: String = "",
)
