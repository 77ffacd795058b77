package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

// Конверт ответа со списком сессий.
@Serializable
data class SessionListResponse(
    val sessions: List<Session> = emptyList(),
)
