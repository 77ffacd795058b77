/*
 * Builds the family creation screen. CreateFamilyScreen collects the view model's state, shares
 * one snackbar host, and passes both to the scaffold content. The card wrappers keep form text in
 * saveable state and place each form inside a KlubochekCard.
 */
package app.ui.family

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.scaffold.KlubochekCard
import app.ui.scaffold.klubochekScaffold
import ru.drabetra.klubochek.data.models.MeResponse

/**
 * The third entry is one glyph built from four emoji joined by zero-width joiners.
 */
internal val emojis = listOf("🔥", "🏠", "👨\u200D👩\u200D👧\u200D👦", "🐺", "🌻", "⭐", "🧸", "🌍")

@Composable
internal fun CreateFamilyScreen(
    me: MeResponse,
    viewModel: CreateFamilyViewModel? = null
) {
    // A supplied view model is used as is; Hilt provides one only when it is null.
    val viewModel = viewModel ?: hiltViewModel<CreateFamilyViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    // remember keeps one snackbar host across recompositions, so the effect and the content share
    // it.
    val snackbarHostState = remember { SnackbarHostState() }
    CreateFamilySnackbarEffect(uiState, snackbarHostState, viewModel)

    klubochekScaffold(
        title = "Создание семьи"
    ) { padding ->
        CreateFamilyScreenContent(Modifier.padding(padding), snackbarHostState, me, viewModel, uiState)
    }
}

@Composable
internal fun IncomingInvitationsCard(
    invitations: List<Any>,
    state: UiState,
    actions: CreateFamilyViewModel
) {
    KlubochekCard {
        IncomingInvitationsContent(invitations, state, actions)
    }
}

@Composable
internal fun CreateFamilyCard(
    state: UiState,
    viewModel: CreateFamilyViewModel
) {
    // rememberSaveable keeps typed text across configuration changes and process recreation.
    val name = rememberSaveable { mutableStateOf("") }
    val description = rememberSaveable { mutableStateOf<String?>(null) }
    KlubochekCard {
        CreateFamilyCard(state, name, description, viewModel)
    }
}

@Composable
internal fun JoinFamilyCard(
    state: UiState,
    viewModel: CreateFamilyViewModel
) {
    val code = rememberSaveable { mutableStateOf("") }
    KlubochekCard {
        JoinFamilyContent(state, code, viewModel)
    }
}
