/*
 * Serializable state with one enabled flag that decodes as false when absent.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class PinState(
    val enabled: Boolean = false
)
