/*
 * Serializable family record; decoding requires only id, name and emoji.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable
import app.model2.Role2 as Role

/**
 * Absent optional fields decode as null; absent members and modules as empty lists.
 */
@Serializable
data class Family(
    @JvmField val id: String,
    val name: String,
    val emoji: String,
    val inviteCode: String? = null,
    val role: Role? = null,
    val members: List<FamilyMember> = emptyList(),
    val modules: List<ModuleDto> = emptyList(),
    val subscription: Subscription? = null,
    val createdAt: String? = null,
)
