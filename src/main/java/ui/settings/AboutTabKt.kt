/*
 * Builds the scrollable About settings tab from a shared settings view model. Its uiState flow is
 * collected into Compose state, and each card reads that snapshot and calls back into the view
 * model. The feedback form fields are held locally with rememberSaveable, not in the view model. A
 * snackbar host overlays the bottom of the column and is fed by an effect keyed on the toast
 * value. A log viewer dialog and an update prompt appear whenever their uiState fields are
 * non-null, and openUrl hands links to the system as a view intent.
 */

@file:JvmName("AboutTabKt")

package ui.settings
import ru.drabetra.klubochek.BuildConfig
import app.ui.scaffold.KlubochekCard

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.Year

@Composable
fun AboutTab(
    viewModel: SettingsViewModel2 = viewModel(),
) {
    // collectAsState recomposes the tab on each new uiState emission, and every card receives the
    // same snapshot, so they stay consistent within a frame.
    val uiStateValue = viewModel.uiState.collectAsState()
    val uiState by uiStateValue
    // Read once here so the links card and the update dialog's download button pass the same
    // context to openUrl.
    val ctx = LocalContext.current
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val hostState = remember { SnackbarHostState() }

    // Shows the pending toast message in the snackbar
    LaunchedEffect(uiState.toast) { SnackbarEffectCoroutine(uiStateValue, hostState, viewModel)() }

    // Keyed on Unit, so the view model is notified once each time the tab enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.onAboutTabOpened() }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // 1. App info
            KlubochekCard { AboutTabContent(viewModel, uiStateValue) }

            // These values survive configuration changes and process recreation through the
            // saveable registry, and they belong to this composition rather than to the view
            // model.
            val fbName    = rememberSaveable { mutableStateOf("") }
            val fbEmail   = rememberSaveable { mutableStateOf("") }
            val fbMessage = rememberSaveable { mutableStateOf("") }
            val fbSent    = rememberSaveable { mutableStateOf(false) }

            // 2. Feedback form
            KlubochekCard { FeedbackFormContent(fbName, fbEmail, fbMessage, viewModel, fbSent, uiState) }

            // 3. Logging preference
            KlubochekCard { LoggingSettingsContent(viewModel, uiState) }

            // 4. External links
            KlubochekCard { AboutLinksContent(ctx) }

            // 5. LogViewer button
            KlubochekCard { AboutTabButtonContent(viewModel) }
            // Disclaimer
            Spacer(Modifier.size(4.dp))
            // Read from the system clock in the default time zone on every recomposition, so the
            // notice always shows the device's current year.
            val currentYear = Year.now().value
            Text(
                "\u00a9 $currentYear Клубочек. Семейное пространство.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            )
        } // end Column

        // Declared after the Column inside the Box so it draws over the scrolling content, pinned
        // to the bottom centre.
        SnackbarHost(
            hostState = hostState,
            modifier  = Modifier.align(Alignment.BottomCenter),
        )
    } // end Box

    // Diagnostic dialog
    uiState.logsDialogEntries?.let { entries ->
        LogViewerDialog(entries = entries, onDismiss = viewModel::hideLogsDialog)
    }
    // Update available dialog
    uiState.availableVersion?.let { version ->
        AlertDialog(
            onDismissRequest = viewModel::dismissUpdateDialog,
            title   = { Text("⬆️ Доступно обновление $version") },
            text    = { Text("Новая версия доступна для скачивания.") },
            confirmButton = {
                Button(onClick = {
                    openUrl(ctx, BuildConfig.UPDATE_RELEASES_URL)
                    viewModel.dismissUpdateDialog()
                }) { Text("Скачать") }
            },
            dismissButton = {
                TextButton(onClick = viewModel::dismissUpdateDialog) { Text("Позже") }
            },
        )
    }
}

/**
 * Any failure, such as no installed app handling the URI, is swallowed by runCatching, so the
 * click then does nothing.
 */
fun openUrl(ctx: Context, url: String) {
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // Needed when ctx is not an Activity context, because starting an activity from such a
            // context without a new task throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }
}
