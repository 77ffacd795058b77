/*
 * Serializable search reply pairing the query with its hits; absent keys decode as empty.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse(
    val query: String = "",
    val hits: List<SearchHit> = emptyList(),
)
