package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** An entry of the notifications feed; detail holds the deep link. */
@Serializable
data class AppNotification(
    val id: String,
    val title: String,
    val body: String,
    val detail: String? = null,
    val channel: String,
    val createdAt: String,
    val readAt: String? = null,
)
