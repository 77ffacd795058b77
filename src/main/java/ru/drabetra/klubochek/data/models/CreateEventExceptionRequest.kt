/*
 * Serializable payload holding an original start string and an optional replacement, null when
 * omitted.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateEventExceptionRequest(
    val originalStart: String,
    val replacement: EventReplacementInput? = null,
)
