/*
 * Serializable reply holding nullable resolved and executeAt strings, both null when absent.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteResolveAck(
    val resolved: String? = null,
    val executeAt: String? = null,
)
