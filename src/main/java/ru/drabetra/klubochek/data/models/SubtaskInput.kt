package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** A subtask as a task update sends it; a null id makes a new one. */
@Serializable
data class SubtaskInput(
    val id: String?,
    val title: String,
    val done: Boolean,
)
