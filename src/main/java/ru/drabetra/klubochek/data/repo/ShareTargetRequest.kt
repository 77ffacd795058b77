/*
 * Serializable request that names the share target by entity kind and identifier.
 */
package ru.drabetra.klubochek.data.repo

import app.remote.EntityKind
import kotlinx.serialization.Serializable

@Serializable
data class ShareTargetRequest(
    val kind: EntityKind,
    val entityId: String,
)
