/*
 * Serializable join result that decodes as a null family and joined false when those fields are
 * missing.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class JoinFamilyAck(
    val family: Family? = null,
    val joined: Boolean = false,
)
