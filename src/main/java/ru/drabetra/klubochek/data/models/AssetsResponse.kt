/*
 * Asset list reply in which a missing assets key decodes as an empty list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AssetsResponse(
    val assets: List<Asset> = emptyList(),
)
