/*
 * Serializable body for creating a template, in which only the title is required.
 */
package ru.drabetra.klubochek.data.models

import app.model2.TaskPriority
import kotlinx.serialization.Serializable

/**
 * The items list defaults to empty, and priority defaults to NORMAL.
 */
@Serializable
data class CreateTemplateRequest(
  val title: String,
  val description: String? = null,
  val priority: TaskPriority = TaskPriority.NORMAL,
  val rpReward: Int? = null,
  val items: List<String> = emptyList(),
)
