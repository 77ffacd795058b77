/*
 * Serializable attention entry whose body may be absent and whose severity defaults to "info".
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AttentionItem(
    val id: String,
    val type: String,
    val title: String,
    val body: String? = null,
    val severity: String = "info",
)
