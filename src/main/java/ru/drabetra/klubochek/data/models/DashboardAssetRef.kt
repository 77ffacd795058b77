/*
 * Serializable asset reference in which every field has a default, so even an empty object
 * decodes.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DashboardAssetRef(
    val id: String = "",
    val title: String = "",
    val type: String? = null
)
