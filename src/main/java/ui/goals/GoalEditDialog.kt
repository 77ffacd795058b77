/*
 * Builds a Compose dialog that creates a new goal or edits an existing one, plus a deadline picker
 * button and an amount parser. GoalEditDialog keeps each form field in remembered state, seeded
 * from the passed goal; a null goal means create mode. On confirm it validates the name and the
 * amount (through parsePrice) and builds either a create or an update request for the matching
 * callback, passing onDismiss as the completion action. DeadlineField stores the deadline as a
 * date string and converts it to and from UTC epoch millis for the Material3 DatePicker.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import app.format.MoneyFormat
import app.model2.Role2 as Role
import app.ui.scaffold.EditDialogScaffold
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.drabetra.klubochek.data.models.Goal
import ru.drabetra.klubochek.data.models.CreateGoalRequest as GoalCreateRequest
import ru.drabetra.klubochek.data.models.UpdateGoalRequest as GoalUpdateRequest
import ru.drabetra.klubochek.data.models.MeResponse

/**
 * The dialog never closes itself after submitting: it hands onDismiss to the submit callback as
 * onDone, so the caller decides when to close, typically after the save finishes.
 */
@Composable
fun GoalEditDialog(
    goal: Goal?,
    onDismiss: () -> Unit,
    onSubmitCreate: (request: GoalCreateRequest, onDone: () -> Unit) -> Unit,
    onSubmitUpdate: (request: GoalUpdateRequest, onDone: () -> Unit) -> Unit,
    isSaving: Boolean,
    response: MeResponse?,
) {
    val isEdit = goal != null
    // These remember calls have no keys, so the fields are seeded from goal only on first
    // composition; a different goal passed later does not reset them.
    var name        by remember { mutableStateOf(goal?.title ?: "") }
    var description by remember { mutableStateOf(goal?.description ?: "") }
    // The stored target is turned back into editable text here and is parsed again by parsePrice
    // on submit.
    var amountText  by remember { mutableStateOf(goal?.target?.let { MoneyFormat.formatAmountPlain(it.toDouble()) } ?: "") }
    var amountError by remember { mutableStateOf<String?>(null) }
    var unit        by remember { mutableStateOf(goal?.unit ?: "") }
    var deadline    by remember { mutableStateOf(goal?.deadline) }
    // A Set makes the checkbox membership test direct and keeps an id from being added twice; it
    // becomes a list only when the request is built.
    var hiddenFrom  by remember { mutableStateOf(goal?.hiddenFrom?.toSet() ?: emptySet<String>()) }

    val myUserId     = response?.user?.id
    val creatorId    = goal?.createdBy?.id
    // Recomputed only when response changes; yields null when the current user is not found among
    // the family members.
    val myRole       = remember(response) {
        response?.activeFamily?.members?.find { it.user?.id == myUserId }?.role
    }
    // An unknown (null) role counts as not a child, so that user still sees the visibility
    // checkboxes.
    val isChild      = myRole == Role.CHILD

    // Все участники кроме себя и создателя цели
    val otherMembers = remember(response, goal) {
        (response?.activeFamily?.members ?: emptyList()).filter {
            // Members without an id are dropped, as are the current user and the goal's creator;
            // in create mode creatorId is null, so only the current user is excluded.
            it.memberUserId != null && it.memberUserId != myUserId && it.memberUserId != creatorId
        }
    }

    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = if (isEdit) "Изменить цель" else "Новая цель",
        content = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text("Название *") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )

            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                label = { Text("Описание") },
                modifier = Modifier.fillMaxWidth(),
            )

            OutlinedTextField(
                value = amountText,
                onValueChange = { amountText = it; amountError = null },
                label = { Text("Целевая сумма *") },
                isError = amountError != null,
                supportingText = amountError?.let { err -> { Text(err, color = MaterialTheme.colorScheme.error) } },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )

            OutlinedTextField(
                value = unit,
                onValueChange = { unit = it },
                label = { Text("Единица") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )

            if (!isChild && otherMembers.isNotEmpty()) {
                Text("Скрыть от")
                otherMembers.forEach { member ->
                    val userId = member.memberUserId ?: return@forEach
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = userId in hiddenFrom,
                            onCheckedChange = { checked ->
                                hiddenFrom = if (checked) hiddenFrom + userId else hiddenFrom - userId
                            },
                        )
                        // Falls back to the raw user id when the member has no display name.
                        Text(member.user?.displayName ?: userId)
                    }
                }
            }

            // Дедлайн
            DeadlineField(deadline, onChange = { deadline = it })
        },
        actions = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onDismiss) { Text("Отмена") }
                // Validation order matters: a blank name just returns with no message, then an
                // unparsable amount and a zero amount each set their own error text. parsePrice
                // turns "0" into 0.0, so zero is rejected only here. The button is disabled while
                // isSaving, which blocks a second submit during a save.
                TextButton(
                    onClick = {
                        if (name.isBlank()) return@TextButton
                        val amt = parsePrice(amountText) ?: run { amountError = "Некорректная сумма"; return@TextButton }
                        if (amt <= 0.0) { amountError = "Цель должна быть больше нуля"; return@TextButton }
                        amountError = null
                        // Ребёнок не может скрывать цель — передаём пустой список
                        val visibility = if (isChild) emptyList() else hiddenFrom.toList()
                        if (isEdit) {
                            // The description is trimmed but sent as is, even when empty, while a
                            // blank unit is sent as null; the create branch below builds the same
                            // fields.
                            onSubmitUpdate(
                                GoalUpdateRequest(
                                    title = name.trim(),
                                    description = description.trim(),
                                    target = amt,
                                    unit = unit.ifBlank { null },
                                    deadline = deadline,
                                    hiddenFrom = visibility,
                                ),
                                onDismiss,
                            )
                        } else {
                            onSubmitCreate(
                                GoalCreateRequest(
                                    title = name.trim(),
                                    description = description.trim(),
                                    target = amt,
                                    unit = unit.ifBlank { null },
                                    deadline = deadline,
                                    hiddenFrom = visibility,
                                ),
                                onDismiss,
                            )
                        }
                    },
                    enabled = !isSaving,
                ) { Text(if (isEdit) "Сохранить" else "Создать") }
            }
        },
    )
}

/**
 * Кнопка выбора даты дедлайна. Открывает DatePickerDialog по клику.
 */
@Composable
fun DeadlineField(value: String?, onChange: (String?) -> Unit) {
    // Controls only whether the picker dialog is shown; it is not saved, so it resets when this
    // composable leaves the screen.
    var showPicker by remember { mutableStateOf(false) }
    // The Material3 DatePicker works with UTC-midnight millis, so the parsed date is taken at
    // start of day in UTC. A null or unparsable value falls back to the current time.
    val initialMillis = remember(value) {
        value?.let { DateFormats.parseDate(it) }
            ?.atStartOfDay(ZoneOffset.UTC)
            ?.toInstant()
            ?.toEpochMilli()
            ?: System.currentTimeMillis()
    }
    // rememberDatePickerState uses its initial selection only when the state is first created, so
    // a later change to initialMillis does not move the picker.
    val pickerState = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    // Shows the day, the Russian month name and the year; a null or unparsable value shows "Без
    // срока".
    val label = value?.let {
        DateFormats.parseDate(it)?.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru")))
    } ?: "Без срока"

    OutlinedButton(
        onClick = { showPicker = true },
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The reset label is passed only when a deadline exists, so DeadlineFieldContent gets null
        // when there is nothing to clear.
        DeadlineFieldContent(label, if (value != null) "Сбросить" else null, onChange)(this)
    }

    if (showPicker) {
        // Confirming with no date selected leaves the value unchanged and just closes the dialog.
        // The selected millis are read back in UTC, the same zone used to build initialMillis, so
        // the chosen day does not shift.
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { millis ->
                        onChange(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString())
                    }
                    showPicker = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showPicker = false }) { Text("Отмена") }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}

/** Разбирает сумму (допускает запятую), округляет до сотых; отрицательные и пустые — null. */
fun parsePrice(text: String): Double? {
    val normalized = text.trim().replace(',', '.')
    if (normalized.isEmpty()) return null
    val value = normalized.toDoubleOrNull() ?: return null
    // Only negatives are rejected here; zero passes and is refused by the dialog's own check.
    if (value < 0.0) return null
    // Rounds to two decimals, for example "3,14159" becomes 3.14159, then 314.159, which rounds to
    // 314 and gives 3.14.
    return Math.round(value * 100.0) / 100.0
}
