package rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.safeCall as safeApiCall
import app.errors.toUserMessage
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.logging.AppLogger
import app.model2.Role2 as Role
import app.remote.RewardsRepository
import app.session.Authenticated
import app.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.RedemptionMember
import ru.drabetra.klubochek.data.models.RedemptionUpdateAck
import ru.drabetra.klubochek.data.models.Reward
import java.time.Instant

// Backs the rewards grid: loads the rewards state and holds the create-reward editor state.
@HiltViewModel
class RewardsViewModel @Inject constructor(
    val repo: RewardsRepository,
    val session: SessionManager,
    val logger: AppLogger,
    ) : ViewModel() {

    val mutableState: MutableStateFlow<UiState<RewardsData>> = MutableStateFlow(LoadingState)
    val state: StateFlow<UiState<RewardsData>> = mutableState.asStateFlow()

    /** State of the create-reward editor. */
    val mutableEffects: MutableStateFlow<CreateEditorState> = MutableStateFlow(CreateEditorClosed)
    val effects: StateFlow<CreateEditorState> = mutableEffects.asStateFlow()

    /** The same state and editor flows under the names other callers use. */
    val uiState: MutableStateFlow<UiState<RewardsData>> get() = mutableState
    @JvmField val _effects: MutableStateFlow<CreateEditorState> = mutableEffects

    /**
     * Loads on construction, so state leaves LoadingState without any call from the screen.
     */
    init { refresh() }

    /** Current success payload, or null while loading or on error. */
    fun currentState(): RewardsData? =
        (mutableState.value as? SuccessResult<RewardsData>)?.data

    /**
     * True if this redemption was made by the current user. Compares family member ids when both
     * are known, otherwise falls back to the member's display name and avatar emoji.
     */
    fun isOwnRedemption(redemption: Redemption): Boolean {
        val me = currentUser() ?: return false
        val myId = me.user?.id
        val myMember = me.activeFamily?.members?.find { it.user?.id == myId }
        val resolved = myMember?.id
        // Null when either member id is unknown, and then the name and emoji check below decides.
        // A known id on both sides decides alone, even if names differ.
        val exactMatch = if (resolved != null) redemption.memberId?.let { it == resolved } else null
        if (exactMatch != null) return exactMatch
        // Both name and emoji must match. Two members sharing both are treated alike.
        return redemption.member.displayName == me.user?.displayName &&
            redemption.member.avatarEmoji == me.user?.avatarEmoji
    }

    /* Current user from the session snapshot; null when not authenticated. */
    private fun currentUser(): MeResponse? {
        return (session.authState.value as? Authenticated)?.me
    }

    /* Current user's role in the family, ADULT when unknown. */
    fun currentAgeGroup(): Role {
        // Not authenticated, no active family or no matching member all give ADULT.
        val me = currentUser() ?: return Role.ADULT
        val myId = me.user?.id
        return me.activeFamily?.members
            ?.firstOrNull { it.user?.id == myId }
            ?.role
            ?: Role.ADULT
    }

    fun refresh() {
        // Without a session, no request is sent and any loaded data is replaced by the error.
        if (currentUser() == null) {
            mutableState.value = ErrorResult("Сессия неактивна — войдите снова")
            return
        }
        // Keep the loaded rewards visible while the reload runs.
        val cached = currentState()
        // The snapshot is taken before the request. On success the toast current when the
        // request returns is kept.
        if (cached != null) {
            currentState()?.let { mutableState.value = SuccessResult(it.copy(refreshing = true)) }
        } else {
            mutableState.value = LoadingState
        }
        // Overlapping calls each send their own request, and whichever finishes last sets the
        // state.
        viewModelScope.launch {
            safeApiCall { repo.getRewards() }
                .onSuccess { data ->
                    mutableState.value = SuccessResult(RewardsData(
                        state = data,
                        myRole = currentAgeGroup(),
                        refreshing = false,
                        toast = currentState()?.toast, // keep the toast that is current now
                    ))
                }
                .onFailure { e ->
                    val message = e.toUserMessage(
                        "Награда или выкуп не найден — возможно, удалён",
                        "Модуль «Награды» выключен владельцем",
                    )
                    // With data already shown, a failed reload keeps it and shows the error as a
                    // toast instead of an error screen.
                    mutableState.value = if (cached != null) {
                        // Keep the cached data on failure and show the error as a toast.
                        SuccessResult(cached.copy(refreshing = false, toast = message))
                    } else {
                        ErrorResult(message)
                    }
                }
        }
    }

    /** Applies [transform] to the current success payload; does nothing while loading or on error. */
    fun updateState(transform: (RewardsData) -> RewardsData) {
        // Does nothing while loading or on error, so a rollback is dropped then.
        val current = currentState() ?: return
        mutableState.value = SuccessResult(transform(current))
    }

    fun currentData(): RewardsData? = currentState()

    fun updateData(transform: (RewardsData) -> RewardsData) = updateState(transform)

    /**
     * Buys [reward] for the current user. Adults don't redeem, and a balance below the cost only
     * shows a message. Otherwise the balance drops and a pending entry shows at once, and
     * RedeemRewardAction sends the request and rolls both back when it is refused.
     */
    fun redeem(reward: Reward) {
        if (currentAgeGroup().canAccess()) return
        val data = currentState() ?: return
        val state = data.state
        val balance = state.myRpBalance
        val cost = reward.costRp
        if (balance < cost) {
            updateState { it.copy(toast = "\u041d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e RP \u2014 \u043d\u0443\u0436\u043d\u043e " + cost) }
            return
        }
        // nanoTime keeps the ids of two quick redemptions of one reward apart.
        val user = currentUser()?.requireUser()
        val redemption = Redemption(
            id = "optimistic-" + reward.id + "-" + System.nanoTime(),
            rewardTitle = reward.title,
            rewardEmoji = reward.emoji,
            costRp = cost,
            createdAt = Instant.now().toString(),
            member = RedemptionMember(user?.id ?: "", user?.displayName ?: "", user?.avatarEmoji ?: ""),
        )
        updateState {
            it.copy(state = it.state.copy(myRpBalance = it.state.myRpBalance - cost, pendingRedemptions = it.state.pendingRedemptions + redemption))
        }
        RedeemRewardAction(this)(reward, balance, state.pendingRedemptions, redemption)
    }

    /**
     * Hands over a pending redemption (adults only): it moves to the recent list as FULFILLED at
     * once; the request then confirms it, or the lists come back as they were.
     */
    fun confirm(redemptionId: String) {
        if (!currentAgeGroup().canAccess()) return
        val data = currentState() ?: return
        val state = data.state
        val redemption = state.pendingRedemptions.firstOrNull { it.id == redemptionId } ?: return
        val fulfilled = redemption.copy(status = "FULFILLED", confirmedAt = Instant.now().toString())
        updateState {
            it.copy(state = it.state.copy(
                pendingRedemptions = it.state.pendingRedemptions.filter { r -> r.id != redemptionId },
                recentRedemptions = listOf(fulfilled) + it.state.recentRedemptions,
            ))
        }
        viewModelScope.launch { fulfillRedemption(redemptionId, state.recentRedemptions, state.pendingRedemptions) }
    }

    /**
     * The server's answer to a cancelled redemption, over data that already shows it cancelled:
     * its new balance counts only for the user's own redemption, and [message] becomes the toast.
     */
    internal fun applyCancelAck(data: RewardsData, redemption: Redemption, ack: RedemptionUpdateAck, message: String): RewardsData {
        val balance = (if (isOwnRedemption(redemption)) ack.newBalance else null) ?: data.state.myRpBalance
        return data.copy(state = data.state.copy(myRpBalance = balance), toast = message)
    }

    companion object {
        /** Reward emoji palette. */
        val EMOJIS = listOf(
            "🎮", "🍦", "🍔", "🛍️", "🚲", "🎯", "🦸", "🪀", "📱", "📺",
            "🍰", "🍿", "🏊", "⚽", "🛼", "🧩", "🎨", "📚", "🎬",
        )
        /**
         * Refers to the same list as EMOJIS.
         */
        @JvmField val DEFAULT_EMOJIS = EMOJIS
    }
}
