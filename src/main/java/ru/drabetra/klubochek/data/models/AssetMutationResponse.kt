/*
 * Wraps a single required asset, so decoding fails when the key is absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AssetMutationResponse(
    val asset: Asset,
)
