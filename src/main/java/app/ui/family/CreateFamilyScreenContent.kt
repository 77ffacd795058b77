/*
 * Lays out the screen for a user who has no family yet. It stacks a greeting, the create card, any
 * incoming invitations and the join card in one vertically scrollable column. Every card reads the
 * same CreateFamilyState snapshot and calls the same view model. The snackbar host is aligned to
 * the bottom of the enclosing Box rather than placed in the column, so messages stay in place
 * while the content scrolls.
 */
package app.ui.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CreateFamilyScreenContent(
    padding: Modifier,
    snackbarHostState: SnackbarHostState,
    meResponse: ru.drabetra.klubochek.data.models.MeResponse,
    viewModel: CreateFamilyViewModel,
    uiState: androidx.compose.runtime.State<CreateFamilyState>,
) {
    Box(modifier = padding.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The column scrolls and takes IME padding, so lower fields can still be reached when the
        // keyboard is open.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).imePadding().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                "Здравствуйте, ${meResponse.user?.displayName}! Создайте семью или войдите по коду.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            CreateFamilyCard(uiState.value, viewModel)
            val invitations = meResponse.incomingInvitations
            // The invitations card is left out entirely when there are no incoming invitations.
            if (invitations.isNotEmpty()) {
                IncomingInvitationsCard(invitations, uiState.value, viewModel)
            }
            JoinFamilyCard(uiState.value, viewModel)
        }
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
