/*
 * Serializable wrapper that holds a single Note under the property note.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NoteResponse(
    val note: Note
)
