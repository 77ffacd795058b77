/*
 * Pairs an unread count with a list of notifications.
 */
package ru.drabetra.klubochek.data.models

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either one is absent.
 */
@Serializable
data class NotificationsResponse(val unread: Int, val notifications: List<AppNotification>)
