/*
 * Serializable body for editing a note; every field is optional and defaults to null.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNoteRequest(
    val title: String? = null,
    val content: String? = null,
    val pinned: Boolean? = null,
)
