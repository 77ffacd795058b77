/*
 * Wraps the DepartureInfo records, and a missing departures key decodes as an empty list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class DeparturesResponse(val departures: List<DepartureInfo> = emptyList())
