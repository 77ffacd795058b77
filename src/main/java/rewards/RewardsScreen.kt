package rewards

/*
 * The «rewards» route: the scaffold with the create button for adults, the content
 * (RewardsScreenContent), the snackbar for the state's toast, and the dialogs: the create editor,
 * a reward's long-press menu, and the confirmations to remove a reward and to cancel a redemption.
 */

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.format.SuccessResult
import app.ui.scaffold.klubochekScaffold
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward

@Composable
fun RewardsScreen(
    me: MeResponse,
    nav: NavHostController,
    viewModel: RewardsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.state.collectAsState()
    val editor by viewModel.effects.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val selectedReward = remember { mutableStateOf<Reward?>(null) }
    val deleteTarget = remember { mutableStateOf<Reward?>(null) }
    val cancelTarget = remember { mutableStateOf<Redemption?>(null) }
    val isChild = !viewModel.currentAgeGroup().canAccess()

    val toast = (uiState.value as? SuccessResult<RewardsData>)?.data?.toast
    if (toast != null) {
        LaunchedEffect(toast) { SnackbarMessageEffect(snackbarHostState, toast, viewModel) }
    }

    klubochekScaffold(
        title = "Награды",
        navController = nav,
        floatingActionButton = {
            if (!isChild) {
                FloatingActionButton(onClick = { RewardSubmitAction(viewModel, 2).invoke() }) {
                    JavaLabel(RewardsScreenIconLambda.instance)
                }
            }
        },
    ) { padding ->
        RewardsScreenContent(
            viewModel = viewModel,
            canRedeem = isChild,
            me = me,
            userName = me.requireUser().displayName,
            snackbarHostState = snackbarHostState,
            uiState = uiState,
            selectedReward = selectedReward,
            confirmationCode = cancelTarget,
        )(Modifier.padding(padding))
    }

    (editor as? CreateEditorOpen)?.let { open ->
        rewardFormDialog(
            form = open.form,
            error = open.error,
            onChange = { viewModel.mutableEffects.value = open.copy(form = it) },
            onSubmit = { RewardSubmitAction(viewModel, 0).invoke() },
            onDismiss = { RewardSubmitAction(viewModel, 1).invoke() },
        )
    }

    selectedReward.value?.let { reward ->
        val pending = (uiState.value as? SuccessResult<RewardsData>)?.data?.state?.pendingRedemptions.orEmpty()
        RewardsScreenUi.RewardLongPressMenu(
            reward = reward,
            showStatus = isChild,
            isPurchased = pending.any { it.rewardTitle == reward.title && viewModel.isOwnRedemption(it) },
            onDelete = { deleteTarget.value = reward; selectedReward.value = null },
            onDismiss = { selectedReward.value = null },
        )
    }

    deleteTarget.value?.let { reward ->
        RewardsScreenUi.ConfirmDeleteDialog(
            label = reward.title,
            onConfirm = { viewModel.removeReward(reward); deleteTarget.value = null },
            onDismiss = { deleteTarget.value = null },
        )
    }

    cancelTarget.value?.let { redemption ->
        RewardsScreenUi.ConfirmCancelDialog(
            label = redemption.rewardTitle,
            onConfirm = { viewModel.cancelClaim(redemption); cancelTarget.value = null },
            onDismiss = { cancelTarget.value = null },
        )
    }
}

/**
 * Adults only: the reward leaves the showcase at once; the request follows, and a failure puts
 * the showcase back as it was.
 */
private fun RewardsViewModel.removeReward(reward: Reward) {
    if (!currentAgeGroup().canAccess()) return
    val current = currentState() ?: return
    val rewards = current.state.rewards
    updateState { it.copy(state = it.state.copy(rewards = it.state.rewards.filter { r -> r.id != reward.id })) }
    viewModelScope.launch { deleteRewardAndRefresh(reward.id, rewards) }
}

/**
 * Adults only, for a redemption still pending: it shows as cancelled at once, with its cost back
 * on the balance when it was the user's own; the request follows, and its answer is applied, or
 * the balance and lists come back as they were.
 */
private fun RewardsViewModel.cancelClaim(redemption: Redemption) {
    if (!currentAgeGroup().canAccess()) return
    val current = currentState() ?: return
    val state = current.state
    val existing = state.pendingRedemptions.firstOrNull { it.id == redemption.id } ?: return
    val refundRp = if (isOwnRedemption(existing)) existing.costRp else 0
    val cancelled = existing.copy(status = "CANCELLED")
    updateState {
        it.copy(state = it.state.copy(
            myRpBalance = it.state.myRpBalance + refundRp,
            pendingRedemptions = it.state.pendingRedemptions.filter { r -> r.id != existing.id },
            recentRedemptions = listOf(cancelled) + it.state.recentRedemptions,
        ))
    }
    viewModelScope.launch {
        cancelRedemption(
            redemptionId = existing.id,
            redemption = existing,
            balance = state.myRpBalance,
            redemptions = state.recentRedemptions,
            pendingRedemptions = state.pendingRedemptions,
        )
    }
}
