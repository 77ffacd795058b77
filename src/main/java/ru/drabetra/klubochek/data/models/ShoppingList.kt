package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.Scope

/**
 * Список покупок.
 */
@Serializable
data class ShoppingList(
    val id: String,
    @JvmField
    val title: String,
    @JvmField
    val emoji: String,
    val scope: Scope,
    val archived: Boolean = false,
    val hiddenFrom: List<String> = emptyList(),
    val uncheckedCount: Int = 0,
    val items: List<ListItem> = emptyList(),
    val userId: String? = null,
    val user: UserRef? = null,
)
