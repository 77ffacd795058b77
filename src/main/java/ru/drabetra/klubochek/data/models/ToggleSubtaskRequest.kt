/*
 * Serializable pair of a subtask id and a done flag, both required when decoding.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ToggleSubtaskRequest(val subtaskId: String, val done: Boolean)
