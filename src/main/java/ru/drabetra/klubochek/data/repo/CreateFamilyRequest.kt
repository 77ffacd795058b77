package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

/** Тело запроса создания семьи: `{name, emoji?}`. */
@Serializable
data class CreateFamilyRequest(
    val name: String,
    val emoji: String? = null,
)
