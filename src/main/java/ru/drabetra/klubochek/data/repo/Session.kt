/*
 * Describes one login session as a serializable value, where only id is required.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/**
 * Timestamps, status, IP and device are kept as raw nullable strings and default to null when the
 * input omits them.
 */
@Serializable
data class Session(
    val id: String,
    val current: Boolean = false,
    val createdAt: String? = null,
    val lastUsedAt: String? = null,
    val expiresAt: String? = null,
    val status: String? = null,
    val ip: String? = null,
    val device: String? = null,
)
