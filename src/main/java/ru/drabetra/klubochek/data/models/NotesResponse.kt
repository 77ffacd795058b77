/*
 * Wraps a list of notes for kotlinx serialization.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * When the notes field is absent, it decodes as an empty list.
 */
@Serializable
data class NotesResponse(
    val notes: List<Note> = emptyList(),
)
