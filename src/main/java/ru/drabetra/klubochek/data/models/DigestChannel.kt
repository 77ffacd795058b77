/*
 * Serializable messenger channel descriptor.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DigestChannel(
    val messenger: String = "",
    val title: String? = null,
    val available: Boolean = false,
) {
    /**
     * Getter-only aliases of messenger and title that have no backing fields, so they are not
     * serialized.
     */
    val type: String get() = messenger
    val name: String? get() = title
}
