/*
 * Serializable wrapper around one TaskTemplate; unlike TemplateCreatedAck, decoding requires the
 * template field.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TemplateMutationResponse(val template: TaskTemplate)
