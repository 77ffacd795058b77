/*
 * Serializable per-family switches for eight feature sections; each defaults to true, so a missing
 * key leaves that section on.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class FamilyModules(
    val tasks: Boolean = true,
    val calendar: Boolean = true,
    val lists: Boolean = true,
    val menu: Boolean = true,
    val budget: Boolean = true,
    val goals: Boolean = true,
    val assets: Boolean = true,
    val investments: Boolean = true,
)
