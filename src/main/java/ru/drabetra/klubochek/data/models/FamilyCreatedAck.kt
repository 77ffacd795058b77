/*
 * Acknowledgement wrapping the created family, which decodes as null when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class FamilyCreatedAck(val family: Family? = null)
