package ui.settings

import ru.drabetra.klubochek.data.repo.MessengerDto as MessengerChannel
import ru.drabetra.klubochek.data.models.AppNotification as DeliveryRecord

import ru.drabetra.klubochek.data.models.DigestStateAck
import ru.drabetra.klubochek.data.models.NotificationPrefs

/**
 * Separate digestSaving and digestSending flags let digest actions be tracked apart from saving.
 */
data class NotificationsState(
    val loading: Boolean,
    @JvmField
    val prefs: NotificationPrefs,
    val messengers: List<MessengerChannel>,
    val history: List<DeliveryRecord>,
    @JvmField
    val saving: Boolean,
    @JvmField
    val unread: Int,
    val digest: DigestStateAck?,
    val digestSaving: Boolean,
    val digestSending: Boolean,
    // The family's invitations, copied here beside the family tab's.
    val incoming: List<ru.drabetra.klubochek.data.models.Invitation> = emptyList(),
    val outgoing: List<ru.drabetra.klubochek.data.models.Invitation> = emptyList(),
    // Set while a messenger is being linked or unlinked.
    val messengerSaving: Boolean = false,
)
