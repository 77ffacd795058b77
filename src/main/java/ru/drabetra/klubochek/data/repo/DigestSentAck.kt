package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/**
 * Подтверждение отправки дайджеста.
 *
 * Все поля необязательны: при отсутствии в ответе [sent] считается true, остальные — null.
 */
@Serializable data class DigestSentAck(
    val sent: Boolean = true,
    val devMode: Boolean? = null,
    val preview: String? = null,
    val lastSentAt: String? = null,
    val lastSentDay: String? = null,
)
