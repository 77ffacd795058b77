package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Текущая и ожидаемая почта пользователя. */
@Serializable
data class EmailState(
    val current: String? = null,
    val pending: String? = null,
)
