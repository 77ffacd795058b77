package ru.drabetra.klubochek.data.models

import app.model2.Scope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Calendar event, serialized from JSON. An event with no seriesId still groups by the part of its
 * id before '#': id "e1#3" gives key "e1", and "e1" gives "e1". It is counted as a series instance
 * only when it has a seriesId and its id contains '#'. The short constructor leaves the series,
 * author and linked-task fields at their defaults.
 */
@Serializable
data class Event(
    val id: String,
    val title: String,
    val startAt: String,
    val endAt: String? = null,
    val allDay: Boolean = false,
    val category: String,
    val scope: Scope,
    // В JSON поле называется "description".
    @SerialName("description") val note: String? = null,
    val location: String? = null,
    val recurrence: String? = null,
    val recurrenceInterval: Int? = null,
    val recurrenceWeekIndex: Int? = null,
    val createdAt: String? = null,
    // Ключ, общий для всех вхождений серии; у обычных событий null.
    val seriesId: String? = null,
    val recurrenceUntil: String? = null,
    val exceptionOf: EventExceptionOf? = null,
    val seriesExceptions: Int = 0,
    val seriesStartAt: String? = null,
    val createdBy: UserRef? = null,
    val linkedTasks: List<EventLinkedTask> = emptyList(),
    val cancelled: Boolean = false,
    val participants: List<EventParticipant> = emptyList(),
    val comments: List<EventComment> = emptyList(),
) {

    // Упрощённый позиционный конструктор без полей серии, автора и связанных задач.
    constructor(
        id: String,
        title: String,
        startAt: String,
        endAt: String?,
        allDay: Boolean,
        category: String,
        scope: Scope,
        note: String?,
        location: String?,
        recurrence: String?,
    ) : this(
        id = id,
        title = title,
        startAt = startAt,
        endAt = endAt,
        allDay = allDay,
        category = category,
        scope = scope,
        note = note,
        location = location,
        recurrence = recurrence, recurrenceInterval = null,
    )

    /** Ключ серии для группировки проекций: без seriesId — часть id до '#' (или весь id). */
    fun seriesKey(): String = seriesId ?: id.substringBefore('#', id)

    /** Сгенерированное вхождение серии: есть seriesId и id содержит '#'. */
    val isSeriesInstance: Boolean get() = seriesId != null && id.contains('#')
}
