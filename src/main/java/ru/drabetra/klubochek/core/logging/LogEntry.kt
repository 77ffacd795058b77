package ru.drabetra.klubochek.core.logging

import app.logging.LogLevel
import kotlinx.serialization.Serializable

/** Запись лога. */
@Serializable
data class LogEntry(
    val id: Long,
    val ts: String,
    val level: LogLevel,
    val category: String,
    val event: String,
    val params: Map<String, String> = emptyMap(),
    val message: String? = null,
)
