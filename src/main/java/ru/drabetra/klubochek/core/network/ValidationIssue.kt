package ru.drabetra.klubochek.core.network

import kotlinx.serialization.Serializable

/** Одна конкретная ошибка валидации. */
@Serializable
data class ValidationIssue(
    /** Путь поля, к которому относится ошибка. */
    val path: String,
    val message: String,
)
