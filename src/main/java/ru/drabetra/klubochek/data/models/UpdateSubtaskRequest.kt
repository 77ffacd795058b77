/*
 * Serializable request body for updating a subtask, where every field is optional and defaults to
 * null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSubtaskRequest(
    val title: String? = null,
    val done: Boolean? = null,
    val position: Int? = null,
)
