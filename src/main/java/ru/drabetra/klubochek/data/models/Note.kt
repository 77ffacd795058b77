package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * pinned falls back to false when absent; the timestamps stay unparsed strings.
 */
@Serializable
data class Note(
    val id: String,
    val title: String,
    val content: String,
    val pinned: Boolean = false,
    val createdAt: String,
    val updatedAt: String
)
