/*
 * Serializable body carrying one role string for a role-change request.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ChangeRoleRequest(val role: String)
