/*
 * Serializable card entry where isDefault falls back to false and boundAt to null when omitted.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SavedCard(
  val last4: String,
  val isDefault: Boolean = false,
  val boundAt: String? = null,
)
