package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/**
 * Тело запроса на отправку дайджеста.
 *
 * * [dummy] — необязательное поле-заглушка; при значении null не сериализуется.
 */
@Serializable
data class DigestSendRequest(val dummy: String? = null)
