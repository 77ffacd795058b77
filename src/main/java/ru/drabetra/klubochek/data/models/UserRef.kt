package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/** Лёгкая ссылка на пользователя. */
@Serializable
data class UserRef(
    val id: String? = null,
    val displayName: String = "",
    val avatarEmoji: String = "👤",
)
