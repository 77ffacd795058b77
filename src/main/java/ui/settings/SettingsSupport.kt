/*
 * Members the settings code calls on the session and the shared models under names those classes
 * don't declare: each forwards to the member that does the work.
 */
package ui.settings

import app.session.Authenticated
import app.session.SessionManager
import app.model2.Role2
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.User
import ru.drabetra.klubochek.data.models.UserRef

/** The session state the settings view model collects. */
internal val SessionManager.sessionState get() = authState
internal val SessionManager.state get() = authState

/** Reloads the signed-in user from the server; null when no one is signed in. */
internal suspend fun SessionManager.refreshCurrentUser(): User? {
    refreshSilently()
    return (authState.value as? Authenticated)?.me?.user
}

/** Reloads the session quietly. */
internal suspend fun SessionManager.refresh() = refreshSilently()

/** The signed-in user of a session answer. */
internal val MeResponse.user: User get() = requireUser()

/** The user's role in the active family; ADULT when no family is active. */
internal val MeResponse.myRole: Role2
    get() = activeFamily?.role
        ?: families.firstOrNull { it.active }?.role
        ?: activeFamily?.members?.firstOrNull { it.user?.id == requireUser().id }?.role
        ?: Role2.ADULT

internal val User.userId get() = id
internal val UserRef.userId get() = id

// ── State read under other names ──

/** The profile's display name. */
internal val ProfileState.name: String get() = displayName

/** The avatar the chips of ProfileTabContent mark. */
internal val ProfileState.avatarKey: String get() = avatarEmoji

/** Whether the e-mail is confirmed, so it stands as the account's own. */
internal val ProfileState.isLinkedEmail: Boolean get() = user?.emailVerifiedAt != null

/** The pending account deletion and its execution time. */
internal val ProfileState.deleteRequestPending: Boolean get() = pendingDelete
internal val ProfileState.deleteRequestExpiresAt: String? get() = deleteScheduledFor

/** No answer of the server carries a password reset in progress. */
internal val ProfileState.resetPasswordPending: Boolean get() = false
internal val ProfileState.resetPasswordExpiresAt: String? get() = null

/** How the user signs in: a password, else the e-mailed code (accounts once made through Yandex). */
internal val User.authProvider: String get() = if (hasPassword) "email" else "yandex"

/** Only adults change the family's settings. */
internal val FamilyTabState.isAdult: Boolean get() = canManage

/** The password flag, as the security helpers read it. */
internal val SecurityTabState.state: ru.drabetra.klubochek.data.repo.SecurityState get() = security
internal val ru.drabetra.klubochek.data.repo.SecurityState.enabled: Boolean get() = hasPassword

/** The e-mail code typed to confirm a change. */
internal val SecurityTabState.confirmation: String get() = emailPassword

internal val ru.drabetra.klubochek.data.repo.DeleteRequest.executeAt: String? get() = scheduledFor
internal val ru.drabetra.klubochek.data.models.FamilyMember.memberId: String get() = id
internal val ru.drabetra.klubochek.data.repo.TwoFactorSetup.qrUrl: String? get() = otpauth ?: qr
internal val SubscriptionState.busy: Boolean get() = saving
internal val SubscriptionState.resubmitting: Boolean get() = loading

/** The PIN is off: the vault forgets it. */
internal suspend fun app.session.SessionVault.onPinDisabled() = updateVault { it.copy(pinEnabled = false) }

/** The invitations answer under the name FetchCoroutine gives it. */
typealias FamilyGroup = ru.drabetra.klubochek.data.repo.FamilyInvitationsResponse

/** The answers under the names the notification helpers give them. */
typealias DigestState = ru.drabetra.klubochek.data.models.DigestStateAck
typealias ServiceAvailability = ru.drabetra.klubochek.data.repo.MessengerDto

/** The about tab's view model, under the name the account switch button gives it. */
typealias AboutViewModel = SettingsViewModel2

/** A payment the app returned to, to be checked. */
class Pay(val paymentId: String) : UiEvent()

/** Events of the 2FA flow. */
abstract class TwoFactorEvent2 : UiEvent()

/** Sends feedback (POST /api/feedback). */
internal suspend fun app.remote.FeedbackRepository.sendFeedback(request: ru.drabetra.klubochek.data.repo.FeedbackRequest) = submit(request)

/** Saves the digest's on/off switch through the same path as its other settings. */
class UpdateToggleCoroutine(private val viewModel: SettingsViewModel, private val enabled: Boolean) {
    suspend fun run() = SaveDigestSettings(viewModel, ru.drabetra.klubochek.data.repo.UpdateDigestRequest(enabled = enabled))()
}
typealias SettingsScreenViewModel = SettingsViewModel2

/** The update manager's check, under the name the about tab's helper gives it. */
internal suspend fun app.update.AppUpdateManager.fetch() = fetchLatestVersion()

/** Whether the cancel is running (LoadingCancelButtonContent's spinner). */
internal val SettingsState.isCancelling: Boolean get() = subscription.saving

/** A friend under the names the referral card reads. */
internal val ru.drabetra.klubochek.data.models.ReferralFriend.displayName: String get() = name
internal val ru.drabetra.klubochek.data.models.ReferralFriend.createdAt: String get() = joinedAt

/** A date and time of the deletion requests card. */
internal fun String.formatIsoDateTime(): String = formatTimestamp(this)

/** The emoji lists under the name ActionCallbacks reads them. */
internal object Settings {
    val AVATAR_EMOJIS: List<String> get() = ui.settings.AVATAR_EMOJIS
}
internal val ReferralTabState.discountActive: Boolean get() = discountPending

/** A member's avatar and name, with the defaults FamilyMember gives them. */
internal fun ru.drabetra.klubochek.data.models.FamilyMember.getAvatarEmojiOrDefault(): String = memberAvatarEmoji
internal fun ru.drabetra.klubochek.data.models.FamilyMember.getDisplayNameOrDefault(): String = memberDisplayName

internal val ru.drabetra.klubochek.data.repo.EmailState.address: String? get() = current
internal val ru.drabetra.klubochek.data.repo.DeleteCandidate.name: String get() = displayName
internal val ru.drabetra.klubochek.data.repo.SubscriptionChoice.canRefund: Boolean get() = refundAvailable
internal val ru.drabetra.klubochek.data.repo.SubscriptionChoice.remainingRub: Double? get() = refundRub

/** Extra members over the base count, and what they add a month. */
internal val PlanPricing.discountCount: Int get() = (memberCount - baseMembers).coerceAtLeast(0)
internal val PlanPricing.discountTotal: Int get() = discountCount * extraPerMonthRub

/** The offer of the payment partner and how it opens. */
object StorePlatformLinks {
    const val TBANK_OFFER_URL = "https://app.example/?doc=offer"
    fun openOrAppExternalUrl(context: android.content.Context, url: String) = openUrl(context, url)
}

/** The avatars of the profile's chips, and their labels. */
val AVATAR_CATALOG: List<String> get() = AVATAR_EMOJIS
