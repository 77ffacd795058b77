package ui.settings

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.runSuspendCatching
import app.errors.ErrorMapper
import app.logging.AppLogger
import app.logging.LogLevel
import app.model2.Role
import app.model2.SubscriptionPlan
import app.navigation.SettingsSection
import app.remote.ApiRepository
import app.remote.FamilyRepository
import app.remote.MediaSync
import app.remote.SecurityApi
import app.remote.SubscriptionApi
import app.result.DeeplinkParser
import ui.settings.clearFamilyData as clearFamilyDataNow
import app.result.PaymentLinkOpener
import app.session.PinGate
import app.session.SessionManager
import app.session.Authenticated
import app.session.SessionVault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.NotificationPrefs
import ru.drabetra.klubochek.data.repo.EmailState
import ru.drabetra.klubochek.data.repo.PinState
import ru.drabetra.klubochek.data.repo.SecurityState
import ru.drabetra.klubochek.data.repo.TwoFactorState
import ru.drabetra.klubochek.data.repo.UpdateDigestRequest
import ru.drabetra.klubochek.data.models.Invitation
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.repo.DeleteRequest
import ru.drabetra.klubochek.data.repo.Session
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled
import ru.drabetra.klubochek.data.repo.TwoFactorSetup

@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val familyRepo: FamilyRepository,
    internal val subscriptionRepo: SubscriptionApi,
    internal val securityRepo: SecurityApi,
    internal val referralRepo: MediaSync,
    internal val notificationRepo: ApiRepository,
    internal val session: SessionManager,
    internal val logger: AppLogger,
    @JvmField
    internal val paymentOpener: PaymentLinkOpener,
    internal val deeplinkParser: DeeplinkParser,
    private val pinGate: PinGate,
    internal val vault: SessionVault,
    internal val apiClient: api.ApiClient,
    private val poller: app.sync.ForegroundPoller,
) : ViewModel() {

    /**
     * Placeholder values shown until the session collector and the loaders below overwrite them.
     */
    internal val _uiState = MutableStateFlow(
        SettingsUiState(
            GeneralSection,
            ProfileUiState(true, "", "\uD83D\uDD25", Role.ADULT, null, true, false, null, emptyList(), null, false),
            FamilyUiState(true, null, emptyList(), emptyList(), emptyList(), false, false, false),
            NotificationsUiState(true, NotificationPrefs(), emptyList(), emptyList(), false, 0, null, false, false),
            SubscriptionUiState(true, null, emptyList(), false, null, false, false, false, null, null, false, null),
            SecurityUiState(
                true,
                SecurityState(true, TwoFactorState(false, false, 0), PinState(false), EmailState(null, null), emptyList(), emptyList()),
                false,
                "",
            ),
            ReferralUiState(true, null, false, false),
            AboutUiState(false, "1.0.48", "https://app.example"),
            Role.ADULT,
            false,
            true,
        ),
    )
    val uiState: MutableStateFlow<SettingsUiState> = _uiState

    /** The same state under the names the helpers of this package use. */
    @JvmField val uiStateFlow: MutableStateFlow<SettingsUiState> = _uiState
    internal val state: MutableStateFlow<SettingsUiState> get() = _uiState
    internal val mutableState: MutableStateFlow<SettingsUiState> get() = _uiState
    internal val _state: MutableStateFlow<SettingsUiState> get() = _uiState

    /**
     * With no replay, an event emitted while nothing collects is dropped. The buffer lets up to 16
     * events queue for slow collectors before emit suspends.
     */
    private val _events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
    val events: MutableSharedFlow<UiEvent> = _events
    internal val eventFlow: MutableSharedFlow<UiEvent> get() = _events

    /**
     * The check and the set in loadSettings run before that coroutine first suspends, so two quick
     * calls cannot both pass.
     */
    @JvmField @Volatile internal var initialized = false

    init {
        viewModelScope.launch {
            // Any state other than Authenticated falls back to an adult role. CHILD and
            // AUTISM_PROFILE both count as child and lose payment access.
            session.sessionState.collect { state ->
                val user = (state as? Authenticated)?.me?.user
                val role = (state as? Authenticated)?.me?.myRole ?: Role.ADULT
                val isChild = role == Role.CHILD || role == Role.AUTISM_PROFILE
                _uiState.value = _uiState.value.copy(
                    profile = _uiState.value.profile.copy(
                        user = user,
                        role = role,
                    ),
                    myRole = role,
                    isChild = isChild,
                    canPay = !isChild,
                )
            }
        }

        viewModelScope.launch {
            // Invitations are copied into both the family and notifications sections, and each
            // emission marks the family section loaded.
            familyRepo.invitationsFlow.collect { inv ->
                _uiState.value = _uiState.value.copy(
                    family = _uiState.value.family.copy(
                        loading = false,
                        incomingInvitations = inv.incoming,
                        outgoingInvitations = inv.outgoing,
                    ),
                    notifications = _uiState.value.notifications.copy(
                        incoming = inv.incoming,
                        outgoing = inv.outgoing,
                    ),
                )
            }
        }
    }

    /**
     * GeneralSection here means that no section dialog is open.
     */
    fun consumeDialog() = run {
        _uiState.value = _uiState.value.copy(activeTab = GeneralSection)
    }

    fun applyCoupon(code: String?) {
        viewModelScope.launch { runSuspendCatching { subscriptionRepo.applyCoupon(code) }.onSuccess { sub -> _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(subscription = sub)) } }
    }

    /**
     * Only closes the renew screen (subscription.showRenewScreen). No notification setting is changed.
     */
    fun togglePushNotifications() {
        _uiState.value = _uiState.value.copy(
            subscription = _uiState.value.subscription.copy(showRenewScreen = false),
        )
    }

    /**
     * Only clears subscription.pendingPaymentId.
     */
    fun toggleEmailNotifications() {
        _uiState.value = _uiState.value.copy(
            subscription = _uiState.value.subscription.copy(pendingPaymentId = null),
        )
    }

    /**
     * Launching lets plain callbacks emit. The message is lost if nothing collects events at that
     * moment.
     */
    fun showMessage(error: String?) = run {
        viewModelScope.launch {
            _events.emit(UiEvent.ShowMessage(error.orEmpty()))
        }
    }

    /**
     * Загружает содержимое экрана настроек; повторный вызов ничего не делает.
     */
    fun loadSettings() = run {
        viewModelScope.launch {
            if (initialized) return@launch
            // Set before the refresh, so later calls return even if the refresh fails.
            initialized = true
            val profile = session.refreshCurrentUser()

            _uiState.value = _uiState.value.copy(
                profile = _uiState.value.profile.copy(
                    user = profile,
                    avatarEmoji = profile?.avatarEmoji ?: "\uD83D\uDD25",
                    loading = false,
                ),
            )
            // isChild comes from the latest session emission. Children stop here, so family and
            // referral data are never loaded for them.
            if (_uiState.value.isChild) return@launch

            // This and the referral task run concurrently as children of this coroutine.
            launch {
                val family = (session.authState.value as? Authenticated)?.me?.activeFamily
                _uiState.value = _uiState.value.copy(
                    family = _uiState.value.family.copy(
                        loading = false,
                        members = family?.members.orEmpty(),
                    ),
                )
            }
            launch { StatusUpdateTask(this@SettingsViewModel)() }
        }
    }

    fun openPinSetup() {
        // Non-paying roles never fetch subscription details.
        if (!_uiState.value.canPay) return
        viewModelScope.launch {
            val result = subscriptionRepo.getSubscriptionDetails()
            val subscription = result.getOrNull()
            _uiState.value = _uiState.value.copy(
                subscription = _uiState.value.subscription.copy(loading = false, subscription = subscription),
            )
            // A 402 marks the subscription expired, as a payment check does.
            val expired = result.exceptionOrNull() is api.SubscriptionExpiredException
            _uiState.value = _uiState.value.copy(
                subscription = _uiState.value.subscription.copy(subscriptionExpired = expired, payments = subscription?.payments.orEmpty()),
            )
            // Back from the payment page: the payment the return link names is checked.
            deeplinkParser.consumePaymentReturn()?.let { checkPayment(it) }
        }
    }

    fun updateDigest(request: UpdateDigestRequest) {
        viewModelScope.launch {
            SaveDigestSettings(this@SettingsViewModel, request)()
        }
    }

    /**
     * Открывает раздел настроек, пишет переход в лог и подгружает данные раздела.
     */
    fun onNavigate(section: SettingsSection) {
        // The dialog opens at once, and its data fills in when the load below finishes.
        _uiState.value = _uiState.value.copy(activeTab = section)
        // For example, NotificationsSection gives "settings/notificationssection".
        val route = "settings/" + section.javaClass.simpleName.lowercase()
        logger.log(LogLevel.DEBUG, "navigation", route, emptyMap(), null)
        when (section) {
            // After the first call, loadSettings does nothing, so this does not reload the
            // profile.
            ProfileSection -> loadSettings()
            FamilySection -> if (!_uiState.value.isChild) {
                viewModelScope.launch { familyRepo.loadInvitations() }
            }
            NotificationsSection -> viewModelScope.launch {
                // On failure, the previous prefs are kept, but loading is still cleared.
                val prefs = runCatching { notificationRepo.fetchNotificationPrefs() }.getOrNull()
                _uiState.value = _uiState.value.copy(
                    notifications = _uiState.value.notifications.copy(
                        loading = false,
                        prefs = prefs ?: _uiState.value.notifications.prefs,
                    ),
                )
            }
            SubscriptionSection -> if (_uiState.value.canPay) openPinSetup()
            SecuritySection -> viewModelScope.launch {
                runCatching { securityRepo.getSecurityState() }
                    .onSuccess { state ->
                        _uiState.value = _uiState.value.copy(
                            security = _uiState.value.security.copy(loading = false, security = state),
                        )
                    }
                    .onFailure { e -> showMessage(errorMessage(e)) }
            }
            InvitesSection -> if (!_uiState.value.isChild) {
                viewModelScope.launch { StatusUpdateTask(this@SettingsViewModel)() }
            }
            // Внешний вид, «О приложении» и общий раздел ничего не загружают.
            AppearanceSection, AboutSection, GeneralSection -> Unit
            else -> Unit
        }
    }

    /** Перезагружает данные безопасности. */
    fun refreshSecurity() = run {
        viewModelScope.launch {
            runCatching { securityRepo.getSecurityState() }
                .onSuccess { state ->
                    _uiState.value = _uiState.value.copy(
                        security = _uiState.value.security.copy(loading = false, security = state),
                    )
                }
                .onFailure { e -> showMessage(errorMessage(e)) }
        }
    }

    fun sendInvite(name: String, chatId: String, mine: Boolean) {
        viewModelScope.launch { MessengerToggleCoroutine(this@SettingsViewModel, name, chatId, mine).invoke() }
    }

    /**
     * Changes UI state only. Nothing is sent to the server here.
     */
    fun setPushFlag(enabled: Boolean) = run { _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(showCancelDialog = enabled)) }

    fun setEmailFlag(enabled: Boolean) = run { _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(showRefundDialog = enabled)) }

    fun purchasePlan(plan: SubscriptionPlan, period: Int) {
        // Non-paying roles get a message instead of a purchase attempt.
        if (!_uiState.value.canPay) {
            showMessage("Подписка доступна только взрослым")
            return
        }
        viewModelScope.launch {
            // Reset below after both success and failure.
            _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(saving = true))
            runCatching { subscriptionRepo.startSubscription(plan, period).getOrThrow() }
                .onSuccess { start ->
                    _uiState.value = _uiState.value.copy(
                        subscription = _uiState.value.subscription.copy(pendingPaymentId = start.paymentUrl?.let(::getPaymentId)),
                    )
                    // Already paid: the subscription is read again.
                    if (start.paid) {
                        showMessage("Подписка оформлена")
                        openPinSetup()
                    }
                    // The payment waits on the bank's page; the tab shows it until it is checked.
                    val paymentId = start.paymentUrl?.let(::getPaymentId) ?: start.paymentId
                    if (!start.paid) {
                        _uiState.value = _uiState.value.copy(
                            subscription = _uiState.value.subscription.copy(
                                pendingPaymentId = paymentId,
                                pendingPayment = PaymentPendingUi("Платёж ожидает оплаты", start.paymentUrl, paymentId, null, period.toDouble(), plan, period),
                            ),
                        )
                    }
                    // The payment page opens only when the server returned a URL; when it can't
                    // open, the fallback page shows the link and its QR.
                    start.paymentUrl?.let { url -> if (!paymentOpener.open(url)) _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(paymentFallback = PaymentFallbackUi(url, paymentId, null, false, false))) }
                }
                .onFailure { e -> showMessage(errorMessage(e)) }
            _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(saving = false))
        }
    }

    /** Достаёт paymentId из платёжной ссылки; null, если ссылку разобрать не удалось. */
    internal fun getPaymentId(paymentUrl: String): String? = runCatching {
        Uri.parse(paymentUrl).getQueryParameter("paymentId")
    }.getOrNull()

    /** Применяет настройки PIN к гейту и сохраняет их. */
    internal fun applyPinSettings(enabled: Boolean, requireOnBack: Boolean) {
        // The gate changes right away, while the vault is written later. When the vault is empty,
        // a fresh VaultData gets the two flags.
        pinGate.setRequirements(enabled, requireOnBack)
        viewModelScope.launch {
            vault.updateVault { d -> d.copy(
                pinEnabled = enabled,
                twoFactorEnabled = requireOnBack,
            ) }
        }
    }

    internal fun startEmailAction(value: String) {
        showMessage(value)
    }

    /**
     * The fallback text is passed to ErrorMapper together with the error.
     */
    internal fun errorMessage(e: Throwable): String = ErrorMapper.describe(e, "Ресурс не найден")
    // ── Members the tabs, the settings list and the helper classes of this package call ──────
    // Each one launches the helper that does the work (UpdateFamilyCoroutine, DeleteAccountLambda,
    // ...), or forwards to the member above that does.

    /** The 2FA setup being confirmed, and the backup codes of a just-enabled 2FA (dialogs). */
    internal val twoFactorSetup = MutableStateFlow<TwoFactorSetup?>(null)
    internal val twoFactorEnabled = MutableStateFlow<TwoFactorEnabled?>(null)

    init {
        // The profile and family fill in from the session's answer.
        viewModelScope.launch { InvitationsFlowCollector(this@SettingsViewModel).collectFlow() }
        // The profile tab only switches, so its data loads with the screen.
        loadSettings()
    }

    /** Fills the profile and family from a session answer (ReferralFlowCollector's other kind). */
    internal suspend fun applySnapshot(state: app.session.AuthState) {
        val me = (state as? Authenticated)?.me ?: return
        ReferralFlowCollector(this, 1).emit(api.ApiSuccess(me))
    }

    fun switchTab(tab: SettingsTab) {
        _uiState.value = _uiState.value.copy(activeTab = tab)
    }

    /** Loads the tab's data; onNavigate also notes the move in the log. */
    fun loadTabData(tab: SettingsTab) = onNavigate(tab)

    fun backToGeneral() = consumeDialog()
    fun clearDialog() = consumeDialog()
    fun openAbout() = onNavigate(AboutSection)

    /** The list's notifications row: opens the tab, where the permission row asks the system. */
    fun requestNotificationsPermission() = onNavigate(NotificationsSection)

    fun showToast(message: String?) = showMessage(message)
    fun showSnackbar(message: String?) = showMessage(message)
    fun showError(message: String?) = showMessage(message)

    /** The logger under the names some helpers give it. */
    internal val analytics: AppLogger get() = logger
    internal val log: AppLogger get() = logger

    /** The security repository under the name the login helpers give it. */
    internal val accountRepo: SecurityApi get() = securityRepo

    // ── Profile ──
    fun updateDisplayName(name: String) {
        _uiState.value = _uiState.value.copy(profile = _uiState.value.profile.copy(displayName = name))
    }

    fun setAvatarKey(key: String) {
        _uiState.value = _uiState.value.copy(profile = _uiState.value.profile.copy(avatarEmoji = key))
    }

    /** Saves the avatar; an empty emoji means the letter avatar. */
    fun saveAvatarEmoji(emoji: String) {
        _uiState.value = _uiState.value.copy(profile = _uiState.value.profile.copy(avatarEmoji = emoji))
        saveProfile()
    }

    /** Saves the display name and avatar of the profile tab (PATCH /api/me). */
    fun saveProfile() {
        val profile = _uiState.value.profile
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(profile = _uiState.value.profile.copy(saving = true))
            runSuspendCatching { updateProfileCoroutine(AccountState(displayName = profile.displayName, avatarEmoji = profile.avatarEmoji)) }
                .onSuccess { user ->
                    _uiState.value = _uiState.value.copy(profile = _uiState.value.profile.copy(saving = false, user = user))
                    logger.logEvent("profile_updated", mapOf("displayName" to user.displayName))
                    session.refresh()
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(profile = _uiState.value.profile.copy(saving = false))
                    showMessage(errorMessage(e))
                }
        }
    }

    /** The profile tab's log-out button (SettingsScreenContent hands it over as onLogout); a demo sandbox is ended first. */
    fun updateProfile() {
        // foregroundVisible is the poller's demo flag: SessionRefreshLambda sets it from the user's isDemoSandbox.
        viewModelScope.launch { if (poller.foregroundVisible) app.sync.DemoEndRequester(poller); session.logout() }
    }

    // ── Deletion ──
    /** Sends the e-mail step-up code; [onResult] hears whether the mail went out. */
    fun sendEmailOtp(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            runSuspendCatching { securityRepo.sendStepUpCode() }
                .onSuccess { ack ->
                    showMessage(if (ack.sent) "Код подтверждения отправлен на почту" else "Почтовый сервер не подтвердил доставку — проверьте папку «Спам» или повторите позже")
                    onResult(ack.sent)
                }
                .onFailure { e -> showMessage(errorMessage(e)); onResult(false) }
        }
    }

    fun requestStepUpCode() {
        viewModelScope.launch { StepUpSendHandler(this@SettingsViewModel)() }
    }

    fun sendStepUpReauthCode() = requestStepUpCode()
    fun requestTwoFactorStepUp() = requestStepUpCode()

    /** The step-up code itself, for StepUpSendHandler. */
    internal suspend fun sendStepUp() = securityRepo.sendStepUpCode()

    fun clearFamilyData(confirmPhrase: String, password: String, emailCode: String?) {
        viewModelScope.launch { clearFamilyDataNow(confirmPhrase, password, emailCode.orEmpty()) }
    }

    /** The profile's delete dialog: [chosenSubId] is the adult who keeps the subscription. */
    fun deleteAccount(confirmPhrase: String, password: String, emailCode: String?, chosenSubId: String?, onDone: () -> Unit) {
        viewModelScope.launch {
            deleteAccount(password.ifBlank { null }, emailCode, confirmPhrase, chosenSubId?.let { "TRANSFER" }, chosenSubId)
            onDone()
        }
    }

    /** Requests the account's deletion (POST /api/me/delete). */
    suspend fun deleteAccount(password: String?, stepUpCode: String?, confirmPhrase: String, subscriptionAction: String?, transferToUserId: String?) =
        DeleteAccountLambda(password.orEmpty(), stepUpCode.orEmpty(), confirmPhrase, subscriptionAction, transferToUserId)

    fun withdrawAccountDeletion() {
        viewModelScope.launch { RevokeDeleteAccountCoroutine(this@SettingsViewModel)() }
    }

    fun approveAccountDeletionRequest(id: String, onDone: () -> Unit) {
        viewModelScope.launch { DeleteResolveAction(this@SettingsViewModel, id, "approve")(); onDone() }
    }

    fun rejectAccountDeletionRequest(id: String, onDone: () -> Unit) {
        viewModelScope.launch { DeleteResolveAction(this@SettingsViewModel, id, "decline")(); onDone() }
    }

    fun confirmDeleteRequest(request: DeleteRequest) = approveAccountDeletionRequest(request.id) {}
    fun cancelDeleteRequest(request: DeleteRequest) = rejectAccountDeletionRequest(request.id) {}

    /** Reloads the pending deletion and the password flag of the profile. */
    internal fun loadDeleteState() {
        viewModelScope.launch { RequestAccountDeletionCoroutine(this@SettingsViewModel)() }
    }

    // ── Security ──
    fun startTwoFactorSetup() {
        viewModelScope.launch {
            runSuspendCatching { securityRepo.setupTwoFactor() }
                .onSuccess { twoFactorSetup.value = it }
                .onFailure { e -> showMessage(errorMessage(e)) }
        }
    }

    fun retryTwoFactorSetup() = startTwoFactorSetup()

    /** Confirms 2FA with the app's [code] and the [password] or the e-mailed [stepUpCode]. */
    fun confirmTwoFactor(code: String, password: String, stepUpCode: String) {
        twoFactorSetup.value = null
        viewModelScope.launch { EnableTwoFactorCoroutine(this@SettingsViewModel, stepUpCode, code, password).run() }
    }

    fun changePassword(newPassword: String, confirm: String, currentPassword: String?, pinCode: String?) {
        if (newPassword != confirm) return
        viewModelScope.launch { ChangePasswordLambda(this@SettingsViewModel, currentPassword.orEmpty(), newPassword, pinCode.orEmpty())() }
    }

    /**
     * Asks to move the e-mail to [newEmail] (POST /api/me/security/email), confirmed by the
     * password held in the security state or by the step-up [code].
     */
    fun startEmailChange(newEmail: String, code: String, onDone: () -> Unit) {
        viewModelScope.launch {
            EmailChangeSuspendLambda(this@SettingsViewModel, code, newEmail, _uiState.value.security.emailPassword)
            onDone()
        }
    }

    fun updateNewEmailConfirmation(value: String) {
        _uiState.value = _uiState.value.copy(security = _uiState.value.security.copy(emailPassword = value))
    }

    fun revokeSession(session: Session) {
        viewModelScope.launch { RevokeSessionAction(this@SettingsViewModel, session.id)() }
    }

    /** Records the e-mail and the 2FA flag after enabling 2FA: the session is read again. */
    fun syncSecurity(email: String?, twoFactorEnabled: Boolean) {
        viewModelScope.launch { session.refresh() }
    }

    /** The danger zone's code button: the step-up code goes to the e-mail. */
    fun startPhoneAction() = requestStepUpCode()

    // ── Family ──
    fun saveFamily(name: String, emoji: String) {
        viewModelScope.launch { UpdateFamilyCoroutine(this@SettingsViewModel, name, emoji)() }
    }

    fun setFamilyModuleEnabled(key: String, enabled: Boolean) {
        viewModelScope.launch { SetFamilyModuleCoroutine(this@SettingsViewModel, key, enabled)() }
    }

    /** Changes a member's role. */
    fun startEdit(member: FamilyMember, role: Role) {
        viewModelScope.launch { updateFamilyMemberRole(member.id, role) }
    }

    fun deleteMember(member: FamilyMember) {
        viewModelScope.launch { removeFamilyMember(member.id) }
    }

    fun transferOwnership(memberId: String?) {
        val id = memberId ?: return
        viewModelScope.launch { TransferOwnershipAction(this@SettingsViewModel, id)(this) }
    }

    suspend fun leaveFamily() = LeaveFamilyJob(this)()

    fun onFamilyLeft(message: String) {
        showMessage(message)
        viewModelScope.launch { session.refresh() }
        consumeDialog()
    }

    fun sendEmailInvitation(email: String, role: Role) {
        viewModelScope.launch { createInvitation(email, role) }
    }

    fun cancelInvitation(id: String) {
        viewModelScope.launch { RevokeInvitationLambda(this@SettingsViewModel, id)(this) }
    }

    fun exchangeInvitationTokenById(invitation: Invitation) {
        viewModelScope.launch { AcceptInvitationAction(this@SettingsViewModel, invitation.id)(this) }
    }

    fun rejectInvitation(invitation: Invitation) {
        viewModelScope.launch { DeclineInvitationJob(this@SettingsViewModel, invitation.id)() }
    }

    /** Family actions sent through one entry: removing a member or changing a role. */
    internal suspend fun send(action: RemoveMember) = familyRepo.removeMember(action.memberId)
    internal suspend fun send(action: UpdateMemberRole) = familyRepo.changeMemberRole(action.memberId, action.role.name)

    // ── Notifications ──
    internal suspend fun loadNotificationPrefs() = notificationRepo.fetchNotificationPrefs()
    internal suspend fun loadMessengers() = notificationRepo.fetchMessengers()
    internal suspend fun loadNotificationHistory() = notificationRepo.fetchNotifications()
    internal suspend fun loadDigestState() = notificationRepo.fetchDigestState()

    /** Loads the whole notifications tab. */
    fun loadNotifications() {
        viewModelScope.launch { loadNotificationsJob(this@SettingsViewModel) }
    }

    // ── Subscription ──
    suspend fun bindCard(last4: String) = BindCardAction(this, last4)()
    fun payBill(last4: String) {
        viewModelScope.launch { bindCard(last4) }
    }

    fun unbindCard() {
        viewModelScope.launch { UnbindCardAction(this@SettingsViewModel)() }
    }

    fun onAutoPayChanged(enabled: Boolean) {
        viewModelScope.launch { AutoPayToggleJob(this@SettingsViewModel, enabled)() }
    }

    /** Cancels the auto-renewal after the cancel dialog (confirm word, then password or code). */
    fun cancelSubscription(confirmWord: String, proof: String) {
        setPushFlag(false)
        viewModelScope.launch { CancelSubscriptionCoroutine(this@SettingsViewModel)(this) }
    }

    fun closeSubscriptionEdit() = setPushFlag(false)

    /** Opens the pending payment's page again. */
    fun openPaymentLink() = FamilyActionLambda(this, 9).invoke()

    /** Cancels the pending payment and starts the purchase again. */
    fun resubmitSubscriptionRequest() = FamilyActionLambda(this, 10).invoke()

    fun startCardPayment() = FamilyActionLambda(this, 12).invoke()
    fun startSbpPayment() = FamilyActionLambda(this, 13).invoke()

    internal suspend fun requestSbpQr(fallback: PaymentFallbackUi) =
        subscriptionRepo.getSbpQr(fallback.paymentId.orEmpty())

    /** Cancels the pending payment (POST /api/subscription/pending?action=cancel). */
    fun cancelPendingPayment() {
        viewModelScope.launch {
            runSuspendCatching { FetchStateCoroutine(this@SettingsViewModel)() }
                .onSuccess {
                    _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(pendingPayment = null, pendingPaymentId = null, paymentFallback = null))
                    logger.logEvent("pending_payment_cancelled", mapOf("cancelled" to it.cancelled.toString()))
                    showMessage("Платёж отменён")
                }
                .onFailure { e -> showMessage(errorMessage(e)) }
        }
    }

    /** Checks the pending (or returned-to) payment. */
    fun checkPayment(paymentId: String) {
        viewModelScope.launch { PaymentCheckAction(this@SettingsViewModel, paymentId)() }
    }

    // ── For the Java click lambdas (FamilyActionLambda, NotificationToggleLambda): state changes
    // they make and the coroutines they start.

    fun clearPendingPayment() {
        _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(pendingPayment = null))
    }

    fun showPaymentFallback(fallback: PaymentFallbackUi?) {
        _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(paymentFallback = fallback))
    }

    fun launchCancelSubscription() {
        viewModelScope.launch { CancelSubscriptionCoroutine(this@SettingsViewModel)(this) }
    }

    fun launchPendingCancel(pending: PaymentPendingUi) {
        viewModelScope.launch { PendingCancelHandler(this@SettingsViewModel, pending).run() }
    }

    fun launchSbpQr(fallback: PaymentFallbackUi) {
        viewModelScope.launch { SbpQrAckHandler(this@SettingsViewModel, fallback)() }
    }

    fun showNotificationPrefs(prefs: NotificationPrefs) {
        _uiState.value = _uiState.value.copy(notifications = _uiState.value.notifications.copy(prefs = prefs, saving = true))
    }

    fun launchPrefsSave(key: String, enabled: Boolean, current: NotificationPrefs) {
        viewModelScope.launch { NotificationPrefsSaveAction(this@SettingsViewModel, key, enabled, current) }
    }

    fun launchSetFamilyModule(key: String, enabled: Boolean) {
        viewModelScope.launch { SetFamilyModuleCoroutine(this@SettingsViewModel, key, enabled)() }
    }

    // ── For SettingsActionRunner: the coroutines its clicks start.

    fun sendDigestNow() {
        viewModelScope.launch { SendDigestCoroutine(this@SettingsViewModel).run() }
    }

    /** Marks every notification read (POST /api/notifications/read). */
    fun markAllNotificationsRead() {
        viewModelScope.launch {
            runCatching { notificationRepo.markNotificationsRead(emptyList()) }
                .onSuccess {
                    _uiState.value = _uiState.value.copy(notifications = _uiState.value.notifications.copy(unread = 0))
                    loadNotifications()
                }
                .onFailure { e -> showMessage(errorMessage(e)) }
        }
    }

    fun launchTestMessage(platform: String) {
        viewModelScope.launch { sendTestMessage(platform) }
    }

    fun launchRevokeOtherSessions() {
        viewModelScope.launch { revokeOtherSessions() }
    }

    fun launchSecurityRefresh() {
        viewModelScope.launch { refresh2(this@SettingsViewModel) }
    }

    // ── Referral ──
    /** Shares the referral code (the list's "Позови друзей" row opens the tab). */
    fun shareReferralLink() = onNavigate(InvitesSection)

}
