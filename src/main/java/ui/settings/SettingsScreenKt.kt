/*
 * Draws the settings screen: either a list of section rows or the content of the one tab named by
 * the view model's uiState.activeTab. Two saved-state keys on the back stack entry, resetTab and
 * openTab, let other screens ask for a return to the list or a jump to a tab, and each key is
 * cleared once handled. One-shot events from viewModel.events become snackbars, a screenshot share
 * dialog, a server logs dialog or a log file share. Back navigation pops the nav stack while the
 * list is shown and otherwise goes through the view model.
 */
package ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.DataObject
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.scaffold.KlubochekCard
import app.ui.scaffold.klubochekScaffold
import ru.drabetra.klubochek.data.models.MeResponse
import androidx.navigation.NavController as ListState
import androidx.navigation.NavBackStackEntry as NavEntry
import androidx.hilt.navigation.compose.hiltViewModel
import ui.settings.SettingsState as SettingsUiState
import ui.settings.UiEvent as SettingsEvent

@Composable
fun SettingsScreen(
    me: MeResponse,
    nav: ListState,
    entry: NavEntry? = null,
    viewModel: SettingsViewModel? = null
) {
    // Uses the view model passed in when there is one, otherwise gets one from Hilt; the local
    // name shadows the parameter, so the rest of the function sees a non-null value.
    val viewModel = viewModel ?: hiltViewModel<SettingsViewModel>()
    // collectAsState recomposes the screen on each new state value.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one snackbar host across recompositions, so a snackbar being shown is not
    // lost on redraw.
    val snackbarHostState = remember { SnackbarHostState() }
    // The context is captured for the share helpers called from the event collector and the
    // screenshot dialog.
    val context = LocalContext.current

    // Reset to the general tab when requested through the back stack entry
    val resetTab by (
        entry?.savedStateHandle?.getStateFlow("resetTab", 0L)?.collectAsState()
            ?: remember { mutableStateOf(0L) }
    )
    // Keyed on resetTab, so it reruns whenever the value changes; any positive value acts, e.g. a
    // change from 0 to 5 returns to the list and writes 0 back, and the rerun with 0 does nothing.
    // Without an entry the local fallback stays 0, so this never acts.
    LaunchedEffect(resetTab) {
        if (resetTab > 0L) {
            viewModel.backToGeneral()
            // Writing 0 back lets a later request with the same positive value count as a change
            // again.
            entry?.savedStateHandle?.set("resetTab", 0L)
        }
    }

    // Navigate to a specific tab requested through the back stack entry
    val openTab by (
        entry?.savedStateHandle?.getStateFlow("openTab", "")?.collectAsState()
            ?: remember { mutableStateOf("") }
    )
    // "subscription" and "family" open their tabs. Any other non-empty value is cleared without effect.
    // Resetting to "" lets the same tab be requested again later.
    LaunchedEffect(openTab) {
        if (openTab.isNotEmpty()) {
            when (openTab) {
                "subscription" -> {
                    // Calls switchTab then loadTabData, in the same order as the Subscription row
                    // in the settings list.
                    viewModel.switchTab(SettingsUiState.Subscription)
                    viewModel.loadTabData(SettingsUiState.Subscription)
                    // Only this route shows a message on top of opening the tab.
                    viewModel.showMessage("Оформите Клубочек+, чтобы приглашать друзей")
                }
                "family" -> {
                    viewModel.switchTab(SettingsUiState.Family)
                    viewModel.loadTabData(SettingsUiState.Family)
                }
            }
            entry?.savedStateHandle?.set("openTab", "")
        }
    }

    // Collect events
    var screenshotToShow by remember { mutableStateOf<ByteArray?>(null) }
    var snackMsg by remember { mutableStateOf<String?>(null) }
    var serverLogsToShow by remember { mutableStateOf<List<String>?>(null) }
    // Keyed on Unit, so one collector runs for as long as the screen is in composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so later events wait in this
        // collector until then.
        viewModel.events.collect { event ->
            when (event) {
                is SettingsEvent.ShowMessage -> snackbarHostState.showSnackbar(event.message)
                is SettingsEvent.EmailVerificationSent -> {
                    snackbarHostState.showSnackbar("Письмо для подтверждения отправлено. Проверьте почту.")
                }
                is SettingsEvent.ShareReport -> {
                    // A non-null array opens the screenshot dialog below; setting it back to null
                    // closes it.
                    screenshotToShow = event.screenshotData
                }
                is SettingsEvent.ShowLogs -> {
                    // A non-null list opens LogsDialog at the end of this function.
                    serverLogsToShow = event.lines
                }
                is SettingsEvent.ShareLogsToApp -> shareLogsFile(context, event.content)
            }
        }
    }

    val activeTab = uiState.activeTab
    // Only the General tab counts as the main list, and that choice drives both the toolbar back
    // action and the BackHandler.
    val isMain = activeTab == SettingsUiState.General

    // Used as an expression without an else, this when must name every SettingsUiState case, so
    // adding a tab fails to compile until it gets a title here.
    val title = when (activeTab) {
        SettingsUiState.General -> "Настройки"
        SettingsUiState.Profile -> "Профиль"
        SettingsUiState.Appearance -> "Внешний вид"
        SettingsUiState.Family -> "Семья"
        SettingsUiState.Notifications -> "Уведомления"
        SettingsUiState.Subscription -> "Подписка"
        SettingsUiState.Security -> "Безопасность"
        SettingsUiState.Invites -> "Позови друзей"
        SettingsUiState.About -> "О приложении"
    }

    // The trailing Unit makes both branches lambdas that return Unit, since popBackStack returns a
    // Boolean; on a sub-tab the toolbar back calls clearDialog instead.
    val onBack = if (isMain) {
        { nav.popBackStack(); Unit }
    } else {
        { viewModel.clearDialog() }
    }

    // System back returns from a sub-tab to the settings list
    BackHandler(enabled = !isMain) { viewModel.backToGeneral() }

    // nav is passed to the scaffold only if it is a NavHostController; otherwise the scaffold gets
    // null.
    klubochekScaffold(
        title = title,
        navController = nav as? androidx.navigation.NavHostController,
        navigationEnabled = true,
        onBack = onBack
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // General is tested first, so its branch in the when below never runs and only keeps
            // that when complete.
            if (activeTab == SettingsUiState.General) {
                SettingsList(uiState, viewModel)
            } else {
                when (activeTab) {
                    SettingsUiState.General -> Unit
                    SettingsUiState.Profile -> profileContent(viewModel, uiState)
                    SettingsUiState.Appearance -> appearanceContent(viewModel, uiState)
                    SettingsUiState.Family -> familyTab(uiState, viewModel)
                    SettingsUiState.Notifications -> notificationsTab(uiState, viewModel)
                    SettingsUiState.Security -> securityTab(uiState, viewModel)
                    SettingsUiState.Subscription -> subscriptionTab(uiState, viewModel)
                    SettingsUiState.Invites -> invitesTab(uiState, viewModel)
                    SettingsUiState.About -> aboutTab(uiState, viewModel)
                }
            }

            // Placed after the content inside the Box, so snackbars draw over it, pinned to the
            // bottom centre.
            SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))

            // Screenshot share dialog
            if (screenshotToShow != null) {
                // screenshotToShow is a delegated var, which Kotlin cannot smart-cast, so it is
                // read once into a local for the dialog's lambdas.
                val shareData = screenshotToShow!!
                // The name carries the current time in milliseconds and is rebuilt on each
                // recomposition, e.g. a clock of 123456 gives klubochek-screenshot-123456.png.
                val shareName = "klubochek-screenshot-${System.currentTimeMillis()}.png"
                // Dismissing the dialog or pressing either button sets screenshotToShow to null,
                // which removes the dialog on the next recomposition; only the sending button
                // calls shareFile first.
                AlertDialog(
                    onDismissRequest = { screenshotToShow = null },
                    confirmButton = {
                        TextButton(onClick = { screenshotToShow = null }) { Text("Отмена") }
                    },
                    title = { Text("Скриншот") },
                    text = { Text("Скриншот экрана готов. Хотите отправить его разработчикам?") },
                            dismissButton = {
                        TextButton(onClick = {
                            shareFile(context, shareName, shareData, "image/png")
                            screenshotToShow = null
                        }) { Text("Отправить") }
                    }
                )
            }
        }
    }

    // Server logs viewer
    val logs = serverLogsToShow
    // Read into a local first, because the delegated var cannot be smart-cast after the null
    // check.
    if (logs != null) {
        LogsDialog(logs) { serverLogsToShow = null }
    }
}

@Composable
fun LogsDialog(logs: List<String>, onDismiss: () -> Unit) {
    // Caps the list at 400 dp tall, so long logs scroll inside the dialog, and the title shows the
    // line count.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
        title = { Text("Серверные логи (${logs.size})") },
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                // Lines are numbered from 0, e.g. the third line shows as "2. " followed by its
                // text.
                items(logs.size) { idx ->
                    val line = logs[idx]
                    // ERROR is tested before WARN, so a line containing both is red; other lines
                    // use the theme's onSurface colour.
                    val color = when {
                        line.contains("[ERROR]") -> Color.Red
                        line.contains("[WARN]") -> Color(0xFFFF8C42)
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                    Text(
                        "$idx. $line",
                        style = MaterialTheme.typography.bodySmall,
                        color = color,
                        modifier = Modifier.padding(vertical = 2.dp)
                    )
                }
            }
        }
    )
}

// ---------------------------------------------------------------------------
// Settings list
// ---------------------------------------------------------------------------

@Composable
fun SettingsList(
    _state: SettingsUiState,
    viewModel: SettingsViewModel
) {
    // Rows come in a fixed order; Family, Notifications, Subscription, Security and Invites call
    // loadTabData after switchTab, while Profile, Appearance and About only switch the tab.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            SettingsRow(
                title = "Профиль",
                icon = Icons.Default.Person,
                onClick = { viewModel.switchTab(SettingsUiState.Profile) }
            )
        }
        item {
            SettingsRow(
                title = "Внешний вид",
                icon = Icons.Default.Palette,
                onClick = { viewModel.switchTab(SettingsUiState.Appearance) }
            )
        }
        item {
            SettingsRow(
                title = "Семья",
                icon = Icons.AutoMirrored.Filled.ArrowForward,
                onClick = {
                    viewModel.switchTab(SettingsUiState.Family)
                    viewModel.loadTabData(SettingsUiState.Family)
                }
            )
        }
        item {
            SettingsRow(
                title = "Уведомления",
                icon = Icons.Default.Notifications,
                onClick = {
                    viewModel.switchTab(SettingsUiState.Notifications)
                    viewModel.loadTabData(SettingsUiState.Notifications)
                }
            )
        }
        item {
            SettingsRow(
                title = "Подписка",
                icon = Icons.Default.CreditCard,
                onClick = {
                    viewModel.switchTab(SettingsUiState.Subscription)
                    viewModel.loadTabData(SettingsUiState.Subscription)
                }
            )
        }
        item {
            SettingsRow(
                title = "Безопасность",
                icon = Icons.Default.Security,
                onClick = {
                    viewModel.switchTab(SettingsUiState.Security)
                    viewModel.loadTabData(SettingsUiState.Security)
                }
            )
        }
        item {
            SettingsRow(
                title = "Позови друзей",
                icon = Icons.Default.GroupAdd,
                onClick = {
                    viewModel.switchTab(SettingsUiState.Invites)
                    viewModel.loadTabData(SettingsUiState.Invites)
                }
            )
        }
        item {
            // This row has no click handler, so it opens nothing.
            SettingsRowDisabled(
                title = "Экспорт данных",
                subtitle = "Скоро будет доступно",
                icon = Icons.Default.DataObject
            )
        }
        item {
            SettingsRow(
                title = "О приложении",
                icon = Icons.Default.Info,
                onClick = { viewModel.switchTab(SettingsUiState.About) }
            )
        }

    }
}

@Composable
fun SettingsRow(title: String, icon: ImageVector, onClick: () -> Unit) {
    // The clickable modifier sits on the whole card, so a tap anywhere on the row opens the tab.
    KlubochekCard(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            // Both icons have no content description; the title text gives the row its meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) takes all the width left between the two icons, which pushes the arrow to
            // the end of the row.
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.W500,
                modifier = Modifier.weight(1f)
            )
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@Composable
fun SettingsRowDisabled(title: String, subtitle: String, icon: ImageVector) {
    // Unlike SettingsRow, the card has no clickable modifier and no trailing arrow, and the icon
    // is tinted onSurfaceVariant instead of primary.
    KlubochekCard {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(12.dp))
            // The column takes the remaining width and stacks the title above the smaller, muted
            // subtitle.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.W500
                )
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
