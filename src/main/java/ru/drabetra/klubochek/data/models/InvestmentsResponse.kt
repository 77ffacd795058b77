/*
 * Serializable list of Investment records; a missing field decodes as an empty list.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
public data class InvestmentsResponse(public val investments: List<Investment> = listOf())
