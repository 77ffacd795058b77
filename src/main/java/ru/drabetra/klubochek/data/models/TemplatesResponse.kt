/*
 * Serializable list of TaskTemplate values, decoded as empty when the templates field is missing.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TemplatesResponse(val templates: List<TaskTemplate> = emptyList())
