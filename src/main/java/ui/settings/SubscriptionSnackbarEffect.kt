/*
 * Handles a pending open-tab request: for subscription it navigates to that tab when paying is
 * allowed and otherwise shows a snackbar, then clears the openTab entry in the saved state.
 */
package ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry as NavEntry

suspend fun SubscriptionSnackbarEffect(
    viewModel: SettingsViewModel,
    snackbarHostState: SnackbarHostState,
    backStackEntry: NavEntry?,
    openTab: State<String>,
    uiState: State<SettingsState>
) {
    // An empty string means nothing is pending; any other value is cleared, even one that is not
    // subscription.
    if (openTab.value.isNotEmpty()) {
        if (openTab.value == "subscription") {
            if (uiState.value.canPay) {
                viewModel.onNavigate(SubscriptionTab)
            } else {
                snackbarHostState.showSnackbar("Продление подписки доступно взрослым")
            }
        }
        // Consume the request so the tab is not reopened again
        backStackEntry?.savedStateHandle?.set("openTab", "")
    }
}
