package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** A comment on an event. */
@Serializable
data class EventComment(
    val text: String,
    val author: UserRef? = null,
    val createdAt: String? = null,
)
