/*
 * Members the settings code calls on the repositories and the logger under names those classes
 * don't declare. Each forwards to the member that does the work (FamilyRepository.invite for
 * createInvite, SubscriptionApi.deleteCard for unbindCard, ...).
 */
package ui.settings

import app.logging.AppLogger
import app.logging.LogLevel
import app.model2.SubscriptionPlan
import app.remote.ApiRepository
import app.remote.FamilyRepository
import app.remote.SecurityApi
import app.remote.SubscriptionApi
import app.result.PaymentLinkOpener
import android.net.Uri
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.drabetra.klubochek.data.models.CreateSubscriptionRequest
import ru.drabetra.klubochek.data.models.InviteRequest
import ru.drabetra.klubochek.data.models.Subscription
import ru.drabetra.klubochek.data.models.SubscriptionStartAck
import ru.drabetra.klubochek.data.repo.FamilyInvitationsResponse
import ru.drabetra.klubochek.data.repo.UpdateDigestRequest

// ── FamilyRepository ──

private val invitationFlows = WeakHashMap<FamilyRepository, MutableSharedFlow<FamilyInvitationsResponse>>()

/** The family's invitations as loadInvitations last read them. */
internal val FamilyRepository.invitationsFlow: MutableSharedFlow<FamilyInvitationsResponse>
    get() = synchronized(invitationFlows) { invitationFlows.getOrPut(this) { MutableSharedFlow(replay = 1) } }

/** Reads the invitations (GET /api/family/invitations) and hands them to invitationsFlow. */
internal suspend fun FamilyRepository.loadInvitations() {
    invitationsFlow.emit(fetchInvitations())
}

internal suspend fun FamilyRepository.fetchFamily(): FamilyInvitationsResponse = fetchInvitations()
internal suspend fun FamilyRepository.createInvite(request: InviteRequest) = invite(request)
internal suspend fun FamilyRepository.updateRole(memberId: String, role: String) = changeMemberRole(memberId, role)
internal suspend fun FamilyRepository.revokeInvitation(invitationId: String) = cancelInvitation(invitationId)

// ── SubscriptionApi ──

/** The family's subscription (GET /api/subscription). */
internal suspend fun SubscriptionApi.getSubscriptionDetails(): Result<Subscription> = runCatching { flushPending() }

/** Starts a purchase of [plan] for the confirmed amount (POST /api/subscription). */
internal suspend fun SubscriptionApi.startSubscription(plan: SubscriptionPlan, confirmAmountRub: Int): Result<SubscriptionStartAck> =
    runCatching { startSubscription(CreateSubscriptionRequest(plan, confirmAmountRub)) }

internal suspend fun SubscriptionApi.getSubscription(): Subscription = flushPending()
internal suspend fun SubscriptionApi.unbindCard() = deleteCard()
internal suspend fun SubscriptionApi.refund(reason: String?, note: String?) = patch(reason, note)
internal suspend fun SubscriptionApi.checkSubscriptionPayment(paymentId: String) = checkSubscription(paymentId)
internal suspend fun SubscriptionApi.requestSbpQr(paymentId: String) = getSbpQr(paymentId)
internal suspend fun SubscriptionApi.cancelPendingPayment() = runCatching { cancelPendingSubscription() }

// ── SecurityApi ──

internal suspend fun SecurityApi.resolveDeleteRequest(requestId: String, decision: String) = resolveDeleteDecision(requestId, decision)

// ── ApiRepository ──

internal suspend fun ApiRepository.updateDigestSettings(request: UpdateDigestRequest) = updateDigestState(request)
internal suspend fun ApiRepository.sendTestMessage(messenger: String) = testMessenger(messenger)
internal suspend fun ApiRepository.requestDelete() = sendDigest()

// ── PaymentLinkOpener ──

/** Opens a payment page; the payment id is the link's "paymentId" parameter. */
internal fun PaymentLinkOpener.open(paymentUrl: String): Boolean =
    openPaymentUrl(paymentUrl, runCatching { Uri.parse(paymentUrl).getQueryParameter("paymentId") }.getOrNull())

// ── AppLogger ──

/** A log line with its level and tag; [message] is the text, [error] adds its message. */
internal fun AppLogger.log(level: LogLevel, tag: String, message: String, params: Map<String, String>, error: Throwable?) =
    log(level, tag, message, params, error?.let { it.message ?: it.javaClass.name })

/** The delete request under the names DeleteAccountLambda gives its parts. */
internal suspend fun SecurityApi.requestDeleteAccount(
    password: String,
    totpCode: String,
    reason: String?,
    recaptchaToken: String?,
    otpVerifiedToken: String?,
) = requestAccountDeletion(password, totpCode, reason.orEmpty(), recaptchaToken.orEmpty(), otpVerifiedToken.orEmpty())

/** Switches 2FA off (POST /api/me/security/2fa/disable) under the names SubmitFormJob gives the parts. */
internal suspend fun SecurityApi.submitForm(code: String, password: String, stepUpCode: String) = disableTwoFactor(password, code, stepUpCode)

/** Only switches the PIN lock off here (POST /api/me/security/pin/disable), with the password or the code. */
internal suspend fun SecurityApi.setPinLock(enabled: Boolean, passwordRef: String, pinRef: String) = disablePin("", passwordRef, pinRef)

/** Reads the security state again (StateCollector's refresh). */
internal suspend fun SecurityApi.refresh(): Result<ru.drabetra.klubochek.data.repo.SecurityState> = runCatching { getSecurityState() }
