package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EventLinkedTask(
    val id: String = "",
    val title: String = "",
    val status: String = "TODO"
)
