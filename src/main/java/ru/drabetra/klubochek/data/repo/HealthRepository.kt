/*
 * Defines a serializable health-check response in which every field is optional and defaults to
 * null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

class HealthRepository {
    @Serializable
    data class HealthResponse(
        val service: String? = null,
        val env: String? = null,
        val uptimeSec: Int? = null,
        val time: String? = null,
    )

}
