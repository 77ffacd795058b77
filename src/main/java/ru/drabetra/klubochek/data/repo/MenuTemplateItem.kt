/*
 * Serializable menu template entry; every field has a default, so absent keys still decode.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class MenuTemplateItem(
    val id: String = "",
    val text: String = "",
    val qty: Int? = null,
    val position: Int = 0,
)
