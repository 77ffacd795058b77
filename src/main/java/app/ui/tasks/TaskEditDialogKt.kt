/*
 * Builds the Compose dialog for creating or editing a task. TaskEditDialog reads the active family
 * and the user's role from the MeResponse and keeps each form field in remembered state, seeded
 * from the existing task when there is one. It passes those same state holders to
 * TaskEditDialogContent and TaskEditDialogConfirmBar inside EditDialogScaffold, so edits made in
 * the content are what the confirm bar reads. The dropdowns and the date picker show the value
 * passed in, report changes through a callback, and keep only their own open flag. The helpers at
 * the end turn TaskRecurrence values into Russian labels, using pluralRu for counted intervals.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.model2.Role2
import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TaskRecurrence
import app.ui.scaffold.EditDialogScaffold
import app.functions.OneArgFunction
import app.format.DateFormats
import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ru.drabetra.klubochek.data.models.FamilyMember
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Task
import java.time.Instant

@Composable
fun AssigneeDropdown(members: List<FamilyMember>, assigneeId: String?, onSelect: (String?) -> Unit) {
    // Only the menu's open state lives here; the selected value comes from the caller, and every
    // item click resets this to false so the menu closes.
    val expanded = remember { mutableStateOf(false) }
    // Looks the member up by userId. A null assigneeId, or one that matches no member, gives null,
    // and the button then shows the no-assignee text.
    val member = members.firstOrNull { it.userId == assigneeId }
    val label = member?.let { "${it.avatarEmojiOrDefault} ${it.displayNameOrDefault}" } ?: "Без исполнителя"

    Box(contentAlignment = Alignment.TopStart) {
        OutlinedButton(
            onClick = { expanded.value = true },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(label)
        }
        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
            // This first item always clears the assignment by reporting null, whatever the members
            // list holds.
            DropdownMenuItem(
                text = { Text("Без исполнителя") },
                onClick = {
                    onSelect(null)
                    expanded.value = false
                }
            )
            // Adds one item per member in list order, each reporting that member's userId.
            members.forEach { m ->
                DropdownMenuItem(
                    text = { Text("${m.avatarEmojiOrDefault} ${m.displayNameOrDefault}") },
                    onClick = {
                        onSelect(m.userId)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DueDatePicker(dueDate: String?, onDateSelected: (String?) -> Unit) {
    val showPicker = remember { mutableStateOf(false) }
    // Keyed on dueDate, so this is recomputed when the date changes. A null or non-ISO-instant
    // value makes Instant.parse throw, and the picker then starts at the current time.
    val initialMillis = remember(dueDate) {
        runCatching { Instant.parse(dueDate ?: "").toEpochMilli() }.getOrElse { System.currentTimeMillis() }
    }
    val pickerState = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    // If formatting throws, the button shows the no-deadline text, the same as for a null date.
    val label = dueDate?.let { runCatching { DateFormats.formatIsoDate(it) }.getOrNull() } ?: "Без срока"

    OutlinedButton(
        onClick = { showPicker.value = true },
        modifier = Modifier.fillMaxWidth()
    ) {

        // The button content gets the label, a reset caption only when a date is set (null
        // otherwise), and a OneArgFunction that reports null to clear the date.
        with(DueDatePickerButtonContent(label, dueDate?.let { "Сбросить" }, OneArgFunction { onDateSelected(null) })) { invoke() }
    }
    // The dialog is composed only while this flag is true. OK, Cancel and outside dismissal all
    // set it back to false.
    if (showPicker.value) {
        // OK turns the picker's selected millis into an ISO instant string with Instant.toString,
        // or reports null if nothing is selected. Cancel and dismissal leave the date unchanged.
        DatePickerDialog(
            onDismissRequest = { showPicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onDateSelected(pickerState.selectedDateMillis?.let { Instant.ofEpochMilli(it).toString() })
                    showPicker.value = false
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { showPicker.value = false }) {
                    Text("Отмена")
                }
            }
        ) {
            // It shares pickerState with the OK button, which reads the selection from that state.
            DatePicker(state = pickerState)
        }
    }
}

@Composable
fun RecurrenceDropdown(recurrence: TaskRecurrence?, onSelected: (TaskRecurrence?) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // A null recurrence shows the no-repeat text.
    val label = recurrence?.let { it.recurrenceLabel() } ?: "Без повтора"

    Box(contentAlignment = Alignment.TopStart) {
        OutlinedButton(
            onClick = {
                expanded.value = true
            },
            modifier = Modifier.fillMaxWidth()
        ) {

            Text(label)
        }
        DropdownMenu(expanded.value, onDismissRequest = {
            expanded.value = false
        }) {
            // The fixed first item reports null so the task stops repeating.
            DropdownMenuItem(
                text = { Text("Без повтора") },
                onClick = {
                    onSelected(null)
                    expanded.value = false
                }
            )
            // Lists every enum entry in declaration order after the no-repeat item.
            TaskRecurrence.entries.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.recurrenceLabel()) },
                    onClick = {
                        onSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * A null interval shows as an empty field. label is unit text shown to the right of the input.
 */
@Composable
fun RecurrenceIntervalField(interval: Int?, label: String, onResult: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            "Свой интервал (необязательно)",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onResult gets the filtered text, which may be empty. For example, typing "1a2"
            // reports "12". Turning it into an Int is up to the caller.
            OutlinedTextField(
                value = interval?.toString() ?: "",
                // keep only digits of the typed interval
                onValueChange = { text -> onResult(text.filter { it.isDigit() }) },
                modifier = Modifier.weight(1f),
                label = { Text("Интервал") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Text(
                label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
fun TaskEditDialog(
    me: MeResponse,
    task: Task?,
    onDismiss: () -> Unit,
    onSubmit: (CreateTaskRequest, (Boolean) -> Unit) -> Unit
) {
    // Picks the dialog title and is also passed to the confirm bar.
    val isEdit = task != null
    val family = me.activeFamily
    val members = family?.members ?: emptyList()
    val user = me.requireUser()
    // Keyed on me. It finds the current user's own member entry by matching user ids.
    val myFamilyMember = remember(me) { members.firstOrNull { it.user?.id == user.id } }
    // A user with no member entry is treated as ADULT, so isChild is false.
    val myRole = myFamilyMember?.role ?: Role2.ADULT
    val isChild = myRole == Role2.CHILD

    // These remember calls have no keys, so each field is seeded from task only on first
    // composition. Passing a different task later does not reset them.
    val title = remember { mutableStateOf(task?.title ?: "") }
    val description = remember { mutableStateOf(task?.note ?: "") }
    val priority = remember { mutableStateOf(task?.priority ?: TaskPriority.NORMAL) }
    val scope = remember { mutableStateOf(task?.scope ?: Scope.FAMILY) }
    val assigneeId = remember { mutableStateOf(task?.assignee?.id) }
    val dueDate = remember { mutableStateOf(task?.dueAt) }
    val rpRewardText = remember { mutableStateOf(task?.rpReward?.toString() ?: "") }
    // A recurrence string that is not a TaskRecurrence name becomes null instead of throwing.
    val recurrence = remember { mutableStateOf(task?.recurrence?.let { runCatching { TaskRecurrence.valueOf(it) }.getOrNull() }) }
    // Only a stored interval from 1 to 52 is kept. For example, 60 or 0 starts as null.
    val recurrenceInterval = remember { mutableStateOf(task?.recurrenceInterval?.takeIf { it in 1..52 }) }
    val participantToAdd = remember { mutableStateOf<String?>(null) }
    // Storing the ids as a set drops any duplicates in task.hiddenFrom.
    val hiddenFrom = remember { mutableStateOf(task?.hiddenFrom?.let { it.toSet() } ?: emptySet()) }
    val submitting = remember { mutableStateOf(false) }
    val createdById = task?.createdBy?.id
    // The list is recomputed when the assignee changes. It leaves out members without an id, the
    // current user, the chosen assignee and the task's creator.
    val participantCandidates = remember(me, assigneeId.value, createdById) {
        members.filter { m ->
            val mid = m.userId
            mid != null &&
                mid != user.id &&
                mid != assigneeId.value &&
                mid != createdById
        }
    }
    // Gives an interval only when a recurrence is chosen and the interval is above 1. For example,
    // 3 gives 3, 1 gives null, and any value gives null with no recurrence.
    val effectiveRecurrenceInterval: Int? = if (recurrence.value != null) {
        recurrenceInterval.value?.takeIf { it > 1 }
    } else {
        null
    }

    // Content and actions receive the same state objects, so changes made in the form are what the
    // confirm bar submits.
    EditDialogScaffold(onDismissRequest = onDismiss, title = if (isEdit) "Редактировать задачу" else "Новая задача", content = {

        TaskEditDialogContent(
            members = members,
            isChild = isChild,
            participantCandidates = participantCandidates,
            participantToAdd = participantToAdd,
            title = title,
            description = description,
            priority = priority,
            scope = scope,
            assigneeId = assigneeId,
            dueDate = dueDate,
            recurrence = recurrence,
            recurrenceInterval = recurrenceInterval,
            rpRewardText = rpRewardText,
            hiddenFrom = hiddenFrom
        )
    }, actions = {

        TaskEditDialogConfirmBar(
            onDismiss = onDismiss,
            submitting = submitting,
            isChild = isChild,
            effectiveRecurrenceInterval = effectiveRecurrenceInterval,
            onSubmit = onSubmit,
            title = title,
            participantToAdd = participantToAdd,
            description = description,
            rpRewardText = rpRewardText,
            priority = priority,
            dueDate = dueDate,
            scope = scope,
            assigneeId = assigneeId,
            recurrence = recurrence,
            hiddenFrom = hiddenFrom,
            isEdit = isEdit
        )
    })

}

/**
 * The when has no else, so adding an enum entry requires a label here.
 */
fun TaskRecurrence.recurrenceLabel(): String = when (this) {
    TaskRecurrence.DAILY -> "Ежедневно"
    TaskRecurrence.WEEKLY -> "Еженедельно"
    TaskRecurrence.MONTHLY -> "Ежемесячно"
    TaskRecurrence.YEARLY -> "Ежегодно"
}

/**
 * Works from the raw recurrence string. A null string gives "", and an unknown one is returned
 * unchanged.
 */
fun describeRecurrence(interval: Int?, recurrence: String?): String {
    val base = recurrence?.let { raw -> runCatching { TaskRecurrence.valueOf(raw) }.getOrNull() }
    if (base == null) return recurrence ?: ""
    // An interval that is null, 1 or lower gives the plain label, such as the daily one.
    if (interval == null || interval <= 1) return base.recurrenceLabel()
    // For larger intervals, for example 3 with "WEEKLY", the result is "каждые 3 " followed by
    // whichever week form pluralRu picks for 3.
    return "каждые $interval ${when (base) {
        TaskRecurrence.DAILY -> pluralRu(interval, "день", "дня", "дней")
        TaskRecurrence.WEEKLY -> pluralRu(interval, "неделю", "недели", "недель")
        TaskRecurrence.MONTHLY -> pluralRu(interval, "месяц", "месяца", "месяцев")
        TaskRecurrence.YEARLY -> pluralRu(interval, "год", "года", "лет")
    }}"
}
