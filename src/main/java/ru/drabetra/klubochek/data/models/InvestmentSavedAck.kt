/*
 * Serializable wrapper for one optional Investment, null when the payload omits it.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
public data class InvestmentSavedAck(public val investment: Investment? = null)
