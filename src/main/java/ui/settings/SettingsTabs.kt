/*
 * The tab contents SettingsScreen hands each tab to (profileContent, familyTab, securityTab, ...),
 * joining the tab composables of this package (ProfileTab, FamilyTab, SecurityTab, referralTab,
 * AboutTab) to the screen, and the appearance tab (theme mode and accent), written from its
 * callers. Also the screen's share helpers.
 */
package ui.settings

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.di.AccentSyncCoroutine
import app.di.MainViewModel
import app.di.ThemeModeSyncCoroutine
import app.theme.AccentColor
import app.theme.ThemeMode
import app.ui.scaffold.KlubochekCard
import java.io.File
import kotlinx.coroutines.launch

/**
 * The LaunchedEffect key is the constant Unit, so loadDeleteState runs once each time
 * profileContent enters composition and is not rerun on recomposition. Leaving the tab and coming
 * back runs it again. The ProfileTab gets an onLogout lambda that calls viewModel.updateProfile().
 */
@Composable
fun profileContent(viewModel: SettingsViewModel, uiState: SettingsState) {
    LaunchedEffect(Unit) { viewModel.loadDeleteState() }
    ProfileTab(uiState.profile, viewModel, onLogout = { viewModel.updateProfile() })
}

/**
 * Both parameters go unread here. The tab gets MainViewModel through hiltViewModel, so theme and
 * accent come from MainViewModel's themeState and not from SettingsViewModel.
 */
@Composable
fun appearanceContent(viewModel: SettingsViewModel, uiState: SettingsState) {
    appearanceTab(hiltViewModel<MainViewModel>())
}

/** Theme mode and accent; each choice is stored and sent to the profile (PATCH /api/me). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun appearanceTab(viewModel: MainViewModel) {
    // Without an initial value, collectAsState is the StateFlow form. Each emission of themeState
    // recomposes the column, and that is the only way the radio mark and the selected chip move.
    val theme by viewModel.themeState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        KlubochekCard {
            Column(Modifier.padding(8.dp)) {
                Text("Тема", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                // There is one row for each ThemeMode value. The when has no else and is used as a
                // value, so a new mode will not compile until it gets a label here.
                ThemeMode.values().forEach { mode ->
                    val label = when (mode) {
                        ThemeMode.LIGHT -> "Светлая"
                        ThemeMode.DARK -> "Тёмная"
                        ThemeMode.SYSTEM -> "Как в системе"
                    }
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = theme.themeMode == mode) {
                            viewModel.viewModelScope.launch { ThemeModeSyncCoroutine(viewModel, mode)() }
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = theme.themeMode == mode, onClick = null)
                        Text(label, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
        KlubochekCard {
            Column(Modifier.padding(8.dp)) {
                Text("Акцент", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // There is one FilterChip for each AccentColor entry. FlowRow wraps the chips
                    // onto new lines when they do not fit the width. A tap launches
                    // AccentSyncCoroutine the same way the theme rows launch theirs.
                    AccentColor.entries.forEach { accent ->
                        FilterChip(
                            selected = theme.accent == accent,
                            onClick = { viewModel.viewModelScope.launch { AccentSyncCoroutine(viewModel, accent)() } },
                            label = { EllipsizedLabel(accentLabel(accent)) },
                        )
                    }
                }
            }
        }
    }
}

/** An accent's name. */
fun accentLabel(accent: AccentColor): String = when (accent.key) {
    "warm" -> "Тёплый"
    "forest" -> "Лес"
    "terracotta" -> "Терракота"
    "plum" -> "Слива"
    "sand" -> "Песок"
    "sea" -> "Море"
    else -> accent.key
}

/**
 * The label is capped at one line and ends in an ellipsis, so a long accent name cannot make its
 * chip taller than the others.
 */
@Composable
private fun EllipsizedLabel(text: String) {
    Text(text, maxLines = 1, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
}

/**
 * This overload only takes the family part of the screen state and passes it to the FamilyTabState
 * overload below.
 */
@Composable
fun familyTab(uiState: SettingsState, viewModel: SettingsViewModel) = familyTab(uiState.family, viewModel)

@Composable
fun familyTab(state: FamilyTabState, viewModel: SettingsViewModel) = FamilyTab(state, viewModel)

/**
 * The events collector is declared before the user check, so it keeps running while the profile
 * has no user. Only TwoFactorEnabledEvent is acted on, by copying its enabled value into
 * twoFactorEnabled. Every other event is ignored.
 */
@Composable
fun securityTab(uiState: SettingsState, viewModel: SettingsViewModel) {
    val setup by viewModel.twoFactorSetup.collectAsState()
    val enabled by viewModel.twoFactorEnabled.collectAsState()
    LaunchedEffect(Unit) {
        viewModel.events.collect { event -> if (event is TwoFactorEnabledEvent) viewModel.twoFactorEnabled.value = event.enabled }
    }
    // Nothing is drawn while the profile has no user. The early return does not cancel the effect
    // above, because it was already declared.
    val user = uiState.profile.user ?: return
    // The two dismiss callbacks set twoFactorSetup and twoFactorEnabled back to null. These are
    // the same values collected at the top of this function.
    SecurityTab(
        state = uiState.security,
        user = user,
        viewModel = viewModel,
        twoFactorSetupData = setup,
        on2faSetupDismiss = { viewModel.twoFactorSetup.value = null },
        twoFactorEnabledData = enabled,
        on2faEnabledDismiss = { viewModel.twoFactorEnabled.value = null },
    )
}

/**
 * The invites tab is drawn from the referral part of the state.
 */
@Composable
fun invitesTab(uiState: SettingsState, viewModel: SettingsViewModel) = referralTab(uiState.referral, viewModel)

/**
 * Both parameters go unread here. The about tab gets its own SettingsViewModel2 from
 * hiltViewModel.
 */
@Composable
fun aboutTab(uiState: SettingsState, viewModel: SettingsViewModel) = AboutTab(hiltViewModel<SettingsViewModel2>())

/** Offers a file to other apps through the app's FileProvider. */
fun shareFile(context: Context, name: String, data: ByteArray, mimeType: String) {
    // Files go into an exports folder under the cache directory. mkdirs does nothing when the
    // folder already exists.
    val dir = File(context.cacheDir, "exports").apply { mkdirs() }
    // writeBytes replaces any earlier file that has the same name.
    val file = File(dir, name).apply { writeBytes(data) }
    // The authority is the package name plus ".fileprovider". getUriForFile throws
    // IllegalArgumentException unless a provider with this authority has a path that covers
    // cache/exports.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        // This flag lets the app that receives the intent read the content URI, even though the
        // file stays private to this app.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // The chooser gets a null title. FLAG_ACTIVITY_NEW_TASK lets startActivity work when context
    // is not an Activity.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Offers the log text to other apps. */
fun shareLogsFile(context: Context, content: String) =
    shareFile(context, "klubochek-logs-${System.currentTimeMillis()}.txt", content.toByteArray(), "text/plain")

/** The settings list under the name SettingsScreenContent calls. */
@Composable
fun settingsList(state: SettingsState, viewModel: SettingsViewModel) = SettingsList(state, viewModel)

/** The profile tab under the name SettingsScreenContent calls. */
@Composable
fun profileTab(state: ProfileState, viewModel: SettingsViewModel, onLogout: () -> Unit) = ProfileTab(state, viewModel, onLogout)

/** The security tab under the names SettingsScreenContent gives its parts. */
@Composable
fun securityTab(
    uiState: SecurityTabState,
    currentUser: ru.drabetra.klubochek.data.models.User?,
    viewModel: SettingsViewModel,
    twoFactorSetup: ru.drabetra.klubochek.data.repo.TwoFactorSetup?,
    onTwoFactorSetup: () -> Unit,
    twoFactorEnabled: ru.drabetra.klubochek.data.repo.TwoFactorEnabled?,
    onTwoFactorEnabled: () -> Unit,
) {
    // A null currentUser draws nothing, just like the other securityTab overload.
    val user = currentUser ?: return
    SecurityTab(uiState, user, viewModel, twoFactorSetup, onTwoFactorSetup, twoFactorEnabled, onTwoFactorEnabled)
}

/** The about tab with its view model, or the screen's one. */
@Composable
fun aboutTab(viewModel: SettingsViewModel2?) = AboutTab(viewModel ?: hiltViewModel<SettingsViewModel2>())
