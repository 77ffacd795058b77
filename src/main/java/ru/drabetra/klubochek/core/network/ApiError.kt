package ru.drabetra.klubochek.core.network

import kotlinx.serialization.Serializable

/**
 * The error of a failed answer: a code and a message, and what some codes carry besides (a
 * payment's title, detail and limit, a reason, the retry delay, the invalid fields, free usernames).
 */
@Serializable
data class ApiError(
    val code: String,
    val message: String? = null,
    val title: String? = null,
    val detail: String? = null,
    val limit: Double? = null,
    val reason: String? = null,
    val retryAfterSec: Int? = null,
    val issues: List<ValidationIssue> = emptyList(),
    val suggestions: List<String> = emptyList(),
)
