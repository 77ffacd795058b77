package ru.drabetra.klubochek.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Запрос копирования недели. */
@Serializable
data class CopyWeekRequest(
    /** Источник: неделя, которую копируем. */
    @SerialName("weekStart")
    val from: String,
    /** Цель: неделя, на которую копируем. */
    val to: String? = null,
)
