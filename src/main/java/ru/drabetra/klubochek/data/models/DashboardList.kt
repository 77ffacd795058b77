/*
 * Serializable list summary: title, emoji, scope and how many items remain unchecked.
 */
package ru.drabetra.klubochek.data.models

import app.model2.Scope
import kotlinx.serialization.Serializable

@Serializable
data class DashboardList(
    val id: String,
    val title: String,
    val emoji: String,
    val scope: Scope,
    val uncheckedCount: Int
)
