/*
 * Serializable wrapper sending a required NotificationPrefs under the key "prefs".
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.NotificationPrefs

@Serializable
data class NotificationPrefsRequest(val prefs: NotificationPrefs)
