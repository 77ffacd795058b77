package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Статус share-ссылки. */
@Serializable
data class ShareStatusResponse(
    val active: Boolean = false,
    val expiresAt: String? = null,
    val lastUsedAt: String? = null,
)
