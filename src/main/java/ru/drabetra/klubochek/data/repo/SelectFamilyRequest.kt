/*
 * Serializable request body carrying the id of the family to select.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class SelectFamilyRequest(val familyId: String)
