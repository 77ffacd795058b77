/*
 * Serializable result with two optional ids, each null when missing from the input.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EventExceptionResponse(
    val exceptionId: String? = null,
    val replacementId: String? = null
)
