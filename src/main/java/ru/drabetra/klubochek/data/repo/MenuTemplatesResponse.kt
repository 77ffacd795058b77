/*
 * Serializable template list wrapper; a missing templates key decodes as empty.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MenuTemplatesResponse(
    val templates: List<MenuTemplate> = emptyList(),
)
