/*
 * Serializable wrapper around one TaskTemplate, which decodes as null when the field is absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TemplateCreatedAck(val template: TaskTemplate? = null)
