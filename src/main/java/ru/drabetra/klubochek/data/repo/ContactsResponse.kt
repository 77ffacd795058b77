/*
 * Holds the contacts block and Android app info; either may be missing and stays null.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class ContactsResponse(
    val contacts: ContactsInfo? = null,
    val androidApp: AndroidAppInfo? = null,
)
