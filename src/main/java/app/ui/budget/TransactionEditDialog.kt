/*
 * Compose UI for creating or editing a budget transaction: date buttons that open a Material3 date
 * picker dialog, a recurrence chip row with an optional end date, and a dialog that wires these
 * into EditDialogScaffold. Callers work with LocalDate, while the picker works with epoch millis
 * at UTC midnight. Confirming converts back through UTC, so the chosen day does not shift with the
 * device time zone. TransactionEditDialog keeps a local copy of uiState that both its content and
 * its actions read, plus a saved flag that is set on save and cleared while an error is shown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.scaffold.EditDialogScaffold
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Russian locale, so month abbreviations come out in Russian; "d" prints the day without a leading
 * zero.
 */
@JvmField internal val dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale("ru"))

/**
 * Button showing the formatted date; tapping it opens the picker, Done reports the picked day and
 * closes, and Cancel or an outside dismiss only closes.
 */
@Composable
internal fun DatePickerField(date: LocalDate, onDateSelected: (LocalDate) -> Unit) {
    var showPicker by remember { mutableStateOf(false) }
    // Keyed on date, so the conversion reruns only when the date changes; UTC midnight matches the
    // values DatePicker uses for its days.
    val millis = remember(date) { date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
    val label = date.format(dateFormatter)

    OutlinedButton(onClick = { showPicker = true }, modifier = Modifier.fillMaxWidth()) {
        Text(label)
    }

    if (showPicker) {
        // The state exists only while the dialog is shown, so each opening starts again from the
        // current date rather than from a previous unconfirmed pick.
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = millis)
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(onClick = {
                    val selectedMillis = datePickerState.selectedDateMillis ?: millis
                    onDateSelected(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(selectedMillis), ZoneOffset.UTC))
                    showPicker = false
                }) { Text("Done") }
            },
            dismissButton = {
                TextButton(onClick = { showPicker = false }) { Text("Cancel") }
            },
        ) {
            // Selection changes stay inside datePickerState until Done reads them.
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * Optional-date picker: a single outline-card button showing [label] and
 * the current value.
 * [minDate] bounds selectable dates from below (e.g. an end date cannot
 * precede the start date).
 */
@Composable
fun OptionalDatePickerField(
    label: String?,
    date: LocalDate?,
    onChange: (LocalDate?) -> Unit,
    minDate: LocalDate? = null,
    placeholder: String? = "не указана",
) {
    var showPicker by remember { mutableStateOf(false) }
    // A null date opens the picker on today, taken from the system clock and default zone, or on
    // minDate when today falls before it.
    val millis = remember(date, minDate) {
        (date ?: LocalDate.now().let { if (minDate != null && it < minDate) minDate else it })
            .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }
    // Stays null when there is no lower bound, which selects the unrestricted SelectableDates
    // below.
    val minMillis = remember(minDate) {
        minDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    }

    OutlinedButton(onClick = { showPicker = true }, modifier = Modifier.fillMaxWidth()) {
        // With a date the text reads "label: formatted date"; without one it reads "label —
        // placeholder".
        Text(date?.format(dateFormatter)?.let { "$label: $it" } ?: "$label — $placeholder")
    }

    if (showPicker) {
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = millis,
            selectableDates = if (minMillis != null) {
                object : SelectableDates {
                    /**
                     * Both values are UTC midnights, so minDate itself stays selectable and only
                     * earlier days are blocked.
                     */
                    override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis >= minMillis
                    override fun isSelectableYear(year: Int) = true
                }
            } else {
                // Relies on the interface defaults, which allow every date and year.
                object : SelectableDates {}
            },
        )
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(onClick = {
                    val selectedMillis = datePickerState.selectedDateMillis ?: millis
                    onChange(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(selectedMillis), ZoneOffset.UTC))
                    showPicker = false
                }) { Text("Done") }
            },
            dismissButton = { TextButton(onClick = { showPicker = false }) { Text("Cancel") } },
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

@Composable
private fun RecurrenceChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) })
}

/**
 * Recurring-transaction section of [TransactionEditDialog]: a period chip
 * row (Off / Daily / Weekly / Monthly / Yearly / Weekdays) plus, once
 * repetition is on, an optional end date ("repeat until"; omitted =
 * repeat forever).
 */
@Composable
internal fun RecurrenceSection(
    period: String?,
    until: LocalDate?,
    transactionDate: LocalDate,
    onChange: (period: String?, until: LocalDate?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Повтор платежа",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(4.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The null code stands for Off. Each chip reports its code together with the current
            // until, so switching periods, including to Off, keeps the end date.
            listOf(null to "Выкл", "DAILY" to "Дни", "WEEKLY" to "Нед",
                "MONTHLY" to "Мес", "YEARLY" to "Год", "WEEKDAYS" to "Будни",
            ).forEach { (code, label) ->
                RecurrenceChip(label, selected = period == code) { onChange(code, until) }
            }
        }
        // The end date is offered only while a period is chosen, and minDate keeps it from falling
        // before the transaction date.
        if (period != null) {
            Spacer(Modifier.size(8.dp))
            OptionalDatePickerField(
                label = "Повторять до",
                date = until,
                onChange = { onChange(period, it) },
                minDate = transactionDate,
            )
        }
    }
}

/**
 * Create/edit dialog for an ordinary (or recurring) transaction.
 */
@Composable
fun TransactionEditDialog(
    uiState: BudgetUiState?,
    isEdit: Boolean,
    errorMessage: String?,
    onSave: (TransactionForm) -> Unit,
    onDismiss: () -> Unit,
    isLocked: Boolean = false,
    showFutureToggle: Boolean = false,
) {
    // Keyed on uiState, so a new uiState instance replaces any local edits made in the dialog.
    var state by remember(uiState) { mutableStateOf(uiState) }
    // Set when save is pressed and passed to TransactionEditActions together with the edited
    // state.
    var saved by remember { mutableStateOf(false) }

    // Runs after every composition, so while errorMessage is non-null, saved is reset to false
    // after each recomposition.
    SideEffect { if (errorMessage != null) saved = false }

    val title = if (isEdit) "Изменить запись" else "Новая запись"

    // Content edits come back through onStateChange into state, and the actions read that same
    // state, so a save sends the latest edits.
    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = title,
        content = {
            TransactionEditDialogContent(
                state = state, onStateChange = { state = it },
                isLocked = isLocked, showFutureToggle = showFutureToggle, errorMessage = errorMessage,
            )
        },
        actions = {
            TransactionEditActions(
                onDismiss = onDismiss,
                onSave = { tx ->
                    saved = true
                    onSave(tx)
                },
                state = state,
                saved = saved,
                isEdit = isEdit,
            )
        },
    )
}
