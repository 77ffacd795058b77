package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `EventEditPatchRequest` — тело запроса на редактирование события.
 * Поля с `title` по `recurrence` обязательны в wire (nullable допускают `null`),
 * `recurrenceInterval`/`recurrenceWeekIndex`/`recurrenceUntil`/`newTasks` — optional.
 *
 * Wire: `scope` — [app.model2.Scope], `note` передаётся под именем `description`.
 */
@Serializable
data class EventEditPatchRequest(
    val title: String,
    val startAt: String,
    val endAt: String?,
    val allDay: Boolean,
    val category: String,
    val scope: app.model2.Scope,
    @SerialName("description")
    val note: String?,
    val location: String?,
    /** Wire-строка правила повтора или `null`. */
    val recurrence: String?,
    /** Параметры правила повтора; `null` — параметр не передаётся. */
    val recurrenceInterval: Int? = null,
    val recurrenceWeekIndex: Int? = null,
    val recurrenceUntil: String? = null,
    /** Тексты новых пунктов; по умолчанию пусто и в wire не пишется. */
    val newTasks: List<String> = emptyList(),
    /** The invited members; always sent, so an empty list clears them. */
    val participantIds: List<String>,
)
