/*
 * Serializable reference to an event by id and title; startAt decodes as null when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TaskEventRef(
    val id: String,
    val title: String,
    val startAt: String? = null,
)
