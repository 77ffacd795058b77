package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.FamilyListItem

/** Список семей и id выбранной «активной» семьи. */
@Serializable
data class FamilyListResponse(
    val families: List<FamilyListItem> = emptyList(),
    val activeFamilyId: String? = null,
)
