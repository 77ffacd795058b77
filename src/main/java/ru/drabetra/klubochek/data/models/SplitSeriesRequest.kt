package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Тело запроса на разделение серии.
 *   - `fromStart` и `action` обязательны, `event` необязателен.
 */
@Serializable
data class SplitSeriesRequest(
    val fromStart: String,
    val action: String,
    val event: SplitEventInput? = null,
)
