/*
 * Serializable module state: a key, an enabled flag and an optional sort order.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ModuleDto(
    val key: String,
    val enabled: Boolean,
    val sortOrder: Int? = null
)
