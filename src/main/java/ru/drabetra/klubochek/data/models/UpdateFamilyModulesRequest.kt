/*
 * Serializable request body that carries a required FamilyModules value, which has no default.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFamilyModulesRequest(
    val modules: FamilyModules,
)
