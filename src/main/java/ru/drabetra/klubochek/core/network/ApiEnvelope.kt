package ru.drabetra.klubochek.core.network

import kotlinx.serialization.Serializable

/** Every answer of the backend: ok, then data on success or error on failure. */
@Serializable
data class ApiEnvelope<T>(
    val ok: Boolean,
    val data: T? = null,
    val error: ApiError? = null,
)
