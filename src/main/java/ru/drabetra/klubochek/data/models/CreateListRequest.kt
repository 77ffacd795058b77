/*
 * Serializable payload for creating a list; hiddenFrom defaults to an empty list when omitted.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import kotlinx.serialization.Serializable

@Serializable
data class CreateListRequest(
    val title: String,
    val emoji: String,
    val scope: Scope,
    val hiddenFrom: List<String> = emptyList()
)
