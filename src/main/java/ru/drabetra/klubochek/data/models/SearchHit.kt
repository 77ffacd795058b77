/*
 * Serializable search result entry: id, view and title must be present, while subtitle may be
 * absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchHit(
    val id: String,
    val view: String,
    val title: String,
    val subtitle: String? = null,
)
