/*
 * Hosts the rewards screen body: a full-size box that switches on the view model's UI state and
 * overlays a snackbar host at the bottom. Loading shows a loading indicator, an error shows its
 * message with a retry wired to refresh, and success renders the rewards content. Two MutableState
 * holders are shared with the caller. A long-press writes the chosen reward into selectedReward,
 * and cancelling a claim writes the redemption into confirmationCode.
 */
package rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import app.format.UiState
import app.ui.scaffold.CategoryDropdown
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Redemption
import ru.drabetra.klubochek.data.models.Reward

internal class RewardsScreenContent(
    private val viewModel: RewardsViewModel,
    private val canRedeem: Boolean,
    private val me: MeResponse,
    private val userName: String,
    private val snackbarHostState: SnackbarHostState,
    private val uiState: State<UiState<RewardsData>>,
    private val selectedReward: MutableState<Reward?>,
    private val confirmationCode: MutableState<Redemption?>,
) {
    @Composable
    operator fun invoke(padding: Modifier) {
        Box(
            modifier = padding
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // Reading uiState.value here subscribes this composition, so each new state the view
            // model publishes recomposes the box.
            when (val state = uiState.value) {
                LoadingState -> CategoryDropdown.LoadingIndicator()
                is ErrorResult -> CategoryDropdown.ErrorState(
                    error = state.message,
                    onRetry = viewModel::refresh,
                )

                is SuccessResult -> RewardsScreenUi.RewardsContent(
                    data = state.data,
                    canRedeem = canRedeem,
                    me = me,
                    userName = userName,
                    onRedeem = viewModel::redeem,
                    onOpenLongPressMenu = { selectedReward.value = it },
                    onClaim = viewModel::confirm,
                    onCancelClaim = { confirmationCode.value = it },
                )
            }
            // Because it comes after the content inside the Box, it draws on top and sits at the
            // bottom centre whatever the state is.
            SnackbarHost(
                hostState = snackbarHostState, modifier = Modifier
                    .align(
                        Alignment.BottomCenter,
                    )
            )
        }
    }
}
