/*
 * Serializable app availability info; absent keys decode as unavailable, with null version, size
 * and timestamp.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class AndroidAppInfo(
    val available: Boolean = false,
    val version: String? = null,
    val sizeBytes: Long? = null,
    val updatedAt: String? = null,
)
