/*
 * Room row for the entity_cache table; the composite key allows one row per entityType and
 * entityId pair.
 */
package app.sync2

import androidx.room.Entity

@Entity(
    tableName = "entity_cache",
    primaryKeys = ["entityType", "entityId"]
)
internal data class EntityCacheEntity(
    val entityType: String,
    val entityId: String,
    val payload: String,
    val updatedAt: String
)
