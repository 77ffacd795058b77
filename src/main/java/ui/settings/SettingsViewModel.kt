package ui.settings

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import app.result.PaymentLinkOpener
import app.session.PinGate
import app.session.SessionData
import app.session.SessionManager
import app.session.SessionState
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

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val familyRepo: FamilyRepository,
    internal val subscriptionRepo: SubscriptionApi,
    private val securityRepo: SecurityApi,
    internal val referralRepo: MediaSync,
    private val notificationRepo: ApiRepository,
    private val session: SessionManager,
    private val logger: AppLogger,
    private val paymentOpener: PaymentLinkOpener,
    private val deeplinkParser: DeeplinkParser,
    private val pinGate: PinGate,
    private val vault: SessionVault,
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
                SecurityState(true, TwoFactorState(0, false, false), PinState(false), EmailState(null, null), emptyList(), emptyList()),
                false,
                "",
            ),
            ReferralUiState(true, null, false, false),
            AboutUiState("1.0.48", "https://app.example", false),
            Role.ADULT,
            false,
            true,
        ),
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped. The buffer lets up to 16
     * events queue for slow collectors before emit suspends.
     */
    private val _events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    /**
     * The check and the set in loadSettings run before that coroutine first suspends, so two quick
     * calls cannot both pass.
     */
    @Volatile private var initialized = false

    init {
        viewModelScope.launch {
            // Any state other than Authenticated falls back to an adult role. CHILD and
            // AUTISM_PROFILE both count as child and lose payment access.
            session.sessionState.collect { state ->
                val user = (state as? SessionState.Authenticated)?.user
                val role = user?.role ?: Role.ADULT
                val isChild = role == Role.CHILD || role == Role.AUTISM_PROFILE
                _uiState.value = _uiState.value.copy(
                    profile = _uiState.value.profile.copy(
                        user = user,
                        role = role,
                    ),
                    role = role,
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
                        incoming = inv.incoming,
                        outgoing = inv.outgoing,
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
        _uiState.value = _uiState.value.copy(dialog = GeneralSection)
    }

    fun applyCoupon(code: String) {
        viewModelScope.launch { subscriptionRepo.applyCoupon(code) }
    }

    /**
     * Only clears subscription.promoDialog. No notification setting is changed.
     */
    fun togglePushNotifications() {
        _uiState.value = _uiState.value.copy(
            subscription = _uiState.value.subscription.copy(promoDialog = null),
        )
    }

    /**
     * Only clears subscription.pendingPlan.
     */
    fun toggleEmailNotifications() {
        _uiState.value = _uiState.value.copy(
            subscription = _uiState.value.subscription.copy(pendingPlan = null),
        )
    }

    /**
     * Launching lets plain callbacks emit. The message is lost if nothing collects events at that
     * moment.
     */
    fun showMessage(error: String?) = run {
        viewModelScope.launch {
            _events.emit(UiEvent.ShowMessage(error))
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
                    avatarEmoji = profile?.childProfile?.avatarEmoji ?: "\uD83D\uDD25",
                    loading = false,
                ),
            )
            // isChild comes from the latest session emission. Children stop here, so family and
            // referral data are never loaded for them.
            if (_uiState.value.isChild) return@launch

            // This and the referral task run concurrently as children of this coroutine.
            launch {
                val family = familyRepo.getFamilyStats().getOrNull()
                _uiState.value = _uiState.value.copy(
                    family = _uiState.value.family.copy(
                        loading = false,
                        members = family?.members.orEmpty(),
                        children = family?.children.orEmpty(),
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
            val subscription = subscriptionRepo.getSubscriptionDetails().getOrNull()
            _uiState.value = _uiState.value.copy(
                subscription = _uiState.value.subscription.copy(loading = false, details = subscription),
            )
        }
    }

    fun updateDigest(request: UpdateDigestRequest) {
        viewModelScope.launch {
            notificationRepo.updateDigestSettings(request)
        }
    }

    /**
     * Открывает раздел настроек, пишет переход в лог и подгружает данные раздела.
     */
    fun onNavigate(section: SettingsSection) {
        // The dialog opens at once, and its data fills in when the load below finishes.
        _uiState.value = _uiState.value.copy(dialog = section)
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
                val prefs = notificationRepo.getDigestSettings().getOrNull()
                _uiState.value = _uiState.value.copy(
                    notifications = _uiState.value.notifications.copy(
                        loading = false,
                        prefs = prefs ?: _uiState.value.notifications.prefs,
                    ),
                )
            }
            SubscriptionSection -> if (_uiState.value.canPay) openPinSetup()
            SecuritySection -> viewModelScope.launch {
                // getOrThrow turns a failed result into an exception so that onFailure shows the
                // message.
                runCatching { securityRepo.getSecurityState().getOrThrow() }
                    .onSuccess { state ->
                        _uiState.value = _uiState.value.copy(
                            security = _uiState.value.security.copy(loading = false, state = state),
                        )
                    }
                    .onFailure { e -> showMessage(errorMessage(e)) }
            }
            InvitesSection -> if (!_uiState.value.isChild) {
                viewModelScope.launch { StatusUpdateTask(this@SettingsViewModel)() }
            }
            // Внешний вид, «О приложении» и общий раздел ничего не загружают.
            AppearanceSection, AboutSection, GeneralSection -> Unit
        }
    }

    /** Перезагружает данные безопасности. */
    fun refreshSecurity() = run {
        viewModelScope.launch {
            runCatching { securityRepo.getSecurityState().getOrThrow() }
                .onSuccess { state ->
                    _uiState.value = _uiState.value.copy(
                        security = _uiState.value.security.copy(loading = false, state = state),
                    )
                }
                .onFailure { e -> showMessage(errorMessage(e)) }
        }
    }

    fun sendInvite(name: String, chatId: String, mine: Boolean) {
        viewModelScope.launch { familyRepo.sendInvitation(name, chatId, mine) }
    }

    /**
     * Changes UI state only. Nothing is sent to the server here.
     */
    fun setPushFlag(enabled: Boolean) = run { _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(autoRenewEnabled = enabled)) }

    fun setEmailFlag(enabled: Boolean) = run { _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(expirationNoticeEnabled = enabled)) }

    fun purchasePlan(plan: SubscriptionPlan, period: Int) {
        // Non-paying roles get a message instead of a purchase attempt.
        if (!_uiState.value.canPay) {
            showMessage("Подписка доступна только взрослым")
            return
        }
        viewModelScope.launch {
            // Reset below after both success and failure.
            _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(mutationLoading = true))
            runCatching { subscriptionRepo.startSubscription(plan, period).getOrThrow() }
                .onSuccess { start ->
                    _uiState.value = _uiState.value.copy(
                        subscription = _uiState.value.subscription.copy(pendingPlan = start.paymentUrl?.let(::getPaymentId)),
                    )
                    // The payment page opens only when the server returned a URL.
                    start.paymentUrl?.let { paymentOpener.open(it) }
                }
                .onFailure { e -> showMessage(errorMessage(e)) }
            _uiState.value = _uiState.value.copy(subscription = _uiState.value.subscription.copy(mutationLoading = false))
        }
    }

    /** Достаёт paymentId из платёжной ссылки; null, если ссылку разобрать не удалось. */
    private fun getPaymentId(paymentUrl: String): String? = runCatching {
        Uri.parse(paymentUrl).getQueryParameter("paymentId")
    }.getOrNull()

    /** Применяет настройки PIN к гейту и сохраняет их. */
    private fun applyPinSettings(enabled: Boolean, requireOnBack: Boolean) {
        // The gate changes right away, while the vault is written later. When the vault is empty,
        // a fresh SessionData gets the two flags.
        pinGate.setRequirements(enabled, requireOnBack)
        viewModelScope.launch {
            val d = (vault.read() ?: SessionData()).copy(
                pin = enabled,
                pinOnBack = requireOnBack,
            )
            vault.write(d)
        }
    }

    private fun startEmailAction(value: String) {
        viewModelScope.launch {
            runCatching { securityRepo.requestEmailChange(value).getOrThrow() }
                .onSuccess { showMessage(it.successMessage) }
                .onFailure { showMessage(it.message ?: "Не удалось отправить запрос") }
        }
    }

    /**
     * The fallback text is passed to ErrorMapper together with the error.
     */
    private fun errorMessage(e: Throwable): String = ErrorMapper.describe(e, "Ресурс не найден")
}
