package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * `EventExceptionAck` — ответ на операции с исключениями события.
 * Все поля optional.
 */
@Serializable
data class EventExceptionAck(
    val exceptionId: String? = null,
    val replacementId: String? = null,
)
