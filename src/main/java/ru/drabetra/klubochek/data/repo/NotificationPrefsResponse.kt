/*
 * Wraps NotificationPrefs, which decodes to null when "prefs" is absent.
 */
package ru.drabetra.klubochek.data.repo

import kotlinx.serialization.Serializable
import ru.drabetra.klubochek.data.models.NotificationPrefs

@Serializable
data class NotificationPrefsResponse(val prefs: NotificationPrefs? = null)
