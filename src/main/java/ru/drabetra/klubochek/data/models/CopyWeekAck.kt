package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** Подтверждение копирования недели — сколько скопировано/пропущено. */
@Serializable
data class CopyWeekAck(
    val copied: Int = 0,
    val skipped: Int = 0,
    val sourceCount: Int = 0,
)
