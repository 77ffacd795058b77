/*
 * Serializable leave result whose left flag stays false unless the payload sets it.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class LeaveFamilyAck(
    val left: Boolean = false,
)
