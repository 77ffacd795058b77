/*
 * Serializable template item; id, title and position are all required in decoded input.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TaskTemplateItem(
    val id: String,
    val title: String,
    val position: Int,
)
