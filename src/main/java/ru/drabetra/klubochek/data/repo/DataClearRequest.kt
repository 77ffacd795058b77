/*
 * Serializable body for a data-clear request; only confirmPhrase has no null default.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DataClearRequest(
    val password: String? = null,
    val stepUpCode: String? = null,
    val confirmPhrase: String,
)
