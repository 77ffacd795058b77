/*
 * Fills the padded area with the content of the currently selected settings tab and overlays a
 * snackbar host at the bottom. Tab state comes from uiState, while the two-factor setup and
 * enabled results arrive as separate mutable holders. The security tab clears these holders once
 * they are handled. Family, subscription and invites render only when the user's flags allow them,
 * and otherwise the box stays empty.
 */
package ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled
import ru.drabetra.klubochek.data.repo.TwoFactorSetup

@Composable
internal fun SettingsScreenContent(
    padding: Modifier,
    viewModel: SettingsViewModel,
    snackbarHostState: SnackbarHostState,
    uiState: State<SettingsUiState>,
    twoFactorSetupState: MutableState<TwoFactorSetup?>,
    twoFactorEnabledState: MutableState<TwoFactorEnabled?>
) {
    Box(
        modifier = padding.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading uiState.value here makes the content recompose whenever the active tab or tab
        // data changes.
        when (uiState.value.activeTab) {
            SettingsGeneralTab -> settingsList(uiState.value, viewModel)
            ProfileTab -> profileTab(uiState.value.profile, viewModel, { viewModel.updateProfile() })
            // Appearance gets its own Hilt-provided view model instead of the shared viewModel.
            AppearanceTab -> appearanceTab(androidx.hilt.navigation.compose.hiltViewModel())
            FamilyTab -> if (!uiState.value.isChild) familyTab(uiState.value.family, viewModel)
            NotificationsTab -> notificationsTab(uiState.value.notifications, viewModel)
            SubscriptionTab -> if (uiState.value.canPay) subscriptionTab(uiState.value.subscription, viewModel)
            // Each callback sets its holder back to null, so a shown setup or enabled result is
            // consumed and not shown again.
            SecurityTab -> securityTab(
                uiState = uiState.value.security,
                currentUser = uiState.value.profile.user,
                viewModel = viewModel,
                twoFactorSetup = twoFactorSetupState.value,
                onTwoFactorSetup = { twoFactorSetupState.value = null },
                twoFactorEnabled = twoFactorEnabledState.value,
                onTwoFactorEnabled = { twoFactorEnabledState.value = null },
            )
            InvitesTab -> if (!uiState.value.isChild) referralTab(uiState.value.referral, viewModel)
            AboutTab -> aboutTab(null)
            else -> Unit
        }
        // Declared after the tab content so the snackbar draws on top of it.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
