/*
 * Pieces AboutTab calls and nothing declares: the feedback form, the logging switch with the log
 * viewer and export buttons, and the link labels.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.logging.LogLevel
import ru.drabetra.klubochek.core.logging.LogEntry

/** The about tab's links: 1 the privacy policy, 2 the user agreement. */
fun openAboutLink(context: android.content.Context, which: Int) =
    openUrl(context, if (which == 1) "https://app.example/privacy" else "https://app.example/terms")

/** The link buttons' labels. */
object AboutTabContent {
    // Both link labels allow two lines, so a long title wraps instead of being cut off; the log
    // button label below keeps one line.
    val e: @Composable RowScope.() -> Unit = { Text("Политика конфиденциальности", maxLines = 2) }
    val f: @Composable RowScope.() -> Unit = { Text("Пользовательское соглашение", maxLines = 2) }
}

/** The feedback form: name, e-mail for the answer, the question. */
@Composable
fun FeedbackFormContent(
    name: MutableState<String>,
    email: MutableState<String>,
    message: MutableState<String>,
    viewModel: SettingsViewModel2,
    sent: MutableState<Boolean>,
    uiState: AboutState2,
) {
    // The title, the three fields and the button are stacked full width with 8dp between them.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Обратная связь", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        // Each edit keeps only the first 160 characters, so longer text, pasted or typed, is cut
        // rather than refused; for example, 200 pasted characters leave 160.
        OutlinedTextField(value = name.value, onValueChange = { name.value = it.take(160) }, label = { Text("Имя") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        // The e-mail has the same 160-character cap; the e-mail keyboard type only changes which
        // keyboard appears.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it.take(160) },
            label = { Text("E-mail для ответа (обязателен)") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        // The question keeps up to 1000 characters and its field is at least three lines tall.
        OutlinedTextField(value = message.value, onValueChange = { message.value = it.take(1000) }, label = { Text("Вопрос") }, minLines = 3, modifier = Modifier.fillMaxWidth())
        // One tap sends the three current values as they stand and sets sent to true as soon as
        // submitFeedback returns, not when an answer arrives; while uiState.feedbackSending is
        // true the button is disabled, so taps during a send are ignored.
        Button(
            onClick = {
                viewModel.submitFeedback(name.value, email.value, message.value)
                sent.value = true
            },
            enabled = !uiState.feedbackSending,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Отправить") }
    }
}

/** The actions-logging switch, the log viewer and the export. */
@Composable
fun LoggingSettingsContent(viewModel: SettingsViewModel2, uiState: AboutState2) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title has weight 1f, so it takes the free width and pushes the switch to the end of
        // the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Журнал действий", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // The switch only shows uiState.loggingEnabled and asks the view model for the change;
            // it moves on screen once a new state with the new value arrives.
            Switch(checked = uiState.loggingEnabled, onCheckedChange = { viewModel.setLoggingEnabled(it) })
        }
        OutlinedButton(onClick = { viewModel.showLogs() }, modifier = Modifier.fillMaxWidth(), content = ShowLogButton)
        // Export is disabled while uiState.exporting is true, so a tap during a running export
        // starts nothing.
        Button(onClick = { viewModel.exportLogs() }, enabled = !uiState.exporting, modifier = Modifier.fillMaxWidth()) {
            // The content gets uiState wrapped in rememberUpdatedState, so it reads the newest
            // state after each recomposition.
            UploadLogsButtonContent(androidx.compose.runtime.rememberUpdatedState(uiState))
        }
    }
}

private val ShowLogButton: @Composable RowScope.() -> Unit = { Text("Показать журнал", maxLines = 1) }

/** The log entries the tab shows. */
@Composable
fun LogViewerDialog(entries: List<LogEntry>, onDismiss: () -> Unit) {
    // Both a tap outside and the Закрыть button call onDismiss; the title shows the entry count,
    // so 12 entries read «Журнал действий (12)».
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
        title = { Text("Журнал действий (${entries.size})") },
        text = { LogViewerContent(entries) },
    )
}

/**
 * One log entry as two lines: the level and the event, then the time below them.
 */
@Composable
fun LogEntryRow(entry: LogEntry) {
    Column(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            LevelChip(entry.level)
            // The event is cut to one line with an ellipsis, 6dp after the level.
            Text(entry.event, modifier = Modifier.padding(start = 6.dp), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(formatTimestamp(entry.ts), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun LevelChip(level: LogLevel) {
    // The level's enum name is shown; only ERROR takes the error colour, and every other level
    // uses the primary colour.
    Text(level.name, style = MaterialTheme.typography.labelSmall, color = if (level == LogLevel.ERROR) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
}
