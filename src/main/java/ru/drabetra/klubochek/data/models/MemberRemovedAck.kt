package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Подтверждение удаления участника: `{removed: true}`.
 */
@Serializable
data class MemberRemovedAck(
    val removed: Boolean = false,
)
