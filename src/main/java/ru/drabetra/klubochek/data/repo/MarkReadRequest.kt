/*
 * Serializable wrapper for an optional list of string ids, which is null when omitted.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadRequest(val ids: List<String>? = null)
