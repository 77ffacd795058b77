package ui.settings

import ru.drabetra.klubochek.data.models.DigestStateAck
import ru.drabetra.klubochek.data.models.NotificationPrefs

/**
 * Separate digestSaving and digestSending flags let digest actions be tracked apart from saving.
 */
data class NotificationsState(
    val loading: Boolean,
    val prefs: NotificationPrefs,
    val messengers: List<MessengerChannel>,
    val history: List<DeliveryRecord>,
    val saving: Boolean,
    val unread: Int,
    val digest: DigestStateAck?,
    val digestSaving: Boolean,
    val digestSending: Boolean,
)
