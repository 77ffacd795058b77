/*
 * Serializable payload for updating a list, with five nullable fields that all default to null, so
 * any subset can be set.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import kotlinx.serialization.Serializable

@Serializable
data class UpdateListRequest(
    val title:      String?       = null,
    val emoji:      String?       = null,
    val scope:      Scope?        = null,
    val archived:   Boolean?      = null,
    val hiddenFrom: List<String>? = null,
)
