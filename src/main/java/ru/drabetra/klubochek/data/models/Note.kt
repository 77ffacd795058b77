/*
 * Serializable note; pinned is false when absent.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Every property but id is a public Java field rather than a getter.
 */
@Serializable
data class Note(
    val id: String,
    @JvmField
    val title: String,
    @JvmField
    val content: String,
    @JvmField
    val pinned: Boolean = false,
    @JvmField
    val createdAt: String,
    @JvmField
    val updatedAt: String
)
