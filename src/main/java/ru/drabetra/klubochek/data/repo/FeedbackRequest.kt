/*
 * Serializable feedback payload; all three fields are required, with no defaults.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRequest(
    val name: String,
    val email: String,
    val message: String,
)
