/*
 * Serializable payload for creating a note, unpinned unless pinned is set.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateNoteRequest(
    val title: String,
    val content: String,
    val pinned: Boolean = false
)
