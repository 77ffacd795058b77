package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** A subtask of a task, kept in the order of position. */
@Serializable
data class Subtask(
    val id: String,
    val title: String,
    val done: Boolean = false,
    val position: Int = 0,
)
