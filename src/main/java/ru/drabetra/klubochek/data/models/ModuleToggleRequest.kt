/*
 * Serializable pairing of a module key with the enabled state to apply to it.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ModuleToggleRequest(
    val moduleKey: String,
    val enabled: Boolean
)
