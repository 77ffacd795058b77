package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/**
 * Подтверждение очистки общих данных семьи; [removed] — удалённые записи.
 */
@Serializable
data class FamilyDataClearAck(
    val cleared: Boolean = false,
    val removed: Map<String, Int> = emptyMap(),
) {
    // Created locally the acknowledgement counts as cleared; on the wire a missing flag means false.
    constructor() : this(true, emptyMap())
}
