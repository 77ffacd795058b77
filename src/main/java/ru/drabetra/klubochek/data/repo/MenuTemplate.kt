package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.UserRef

// === Шаблоны меню ===

@Serializable
data class MenuTemplate(
    val id: String,
    val dish: String,
    val note: String? = null,
    val usageCount: Int = 0,
    val createdBy: UserRef? = null,
    val createdAt: String? = null,
    val items: List<MenuTemplateItem> = emptyList(),
)
