/*
 * Save acknowledgement whose asset decodes to null when the key is missing.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class AssetSavedAck(
    val asset: Asset? = null,
)
