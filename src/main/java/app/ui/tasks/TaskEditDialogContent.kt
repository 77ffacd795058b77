package app.ui.tasks

// The fields and the button row of the task dialog (TaskEditDialog). The fields follow
// TaskEditDialogBody, which draws them through Compose's compiled form and can't be built from
// source; the buttons are EditDialogActions.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.Scope
import app.model2.TaskPriority
import app.model2.TaskRecurrence
import ru.drabetra.klubochek.data.models.CreateTaskRequest
import ru.drabetra.klubochek.data.models.FamilyMember

private val priorityLabels = listOf(TaskPriority.LOW to "Низкий", TaskPriority.NORMAL to "Обычный", TaskPriority.HIGH to "Высокий")

/**
 * Title (typing clears the error), description, priority, the family switch, assignee and due
 * date; for an adult also recurrence with its interval, and for a family task the points and the
 * members to hide it from. [participantToAdd] holds the title error shown under the fields.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TaskEditDialogContent(
    members: List<FamilyMember>,
    isChild: Boolean,
    participantCandidates: List<FamilyMember>,
    participantToAdd: MutableState<String?>,
    title: MutableState<String>,
    description: MutableState<String>,
    priority: MutableState<TaskPriority>,
    scope: MutableState<Scope>,
    assigneeId: MutableState<String?>,
    dueDate: MutableState<String?>,
    recurrence: MutableState<TaskRecurrence?>,
    recurrenceInterval: MutableState<Int?>,
    rpRewardText: MutableState<String>,
    hiddenFrom: MutableState<Set<String>>,
) {
    val titleError = participantToAdd
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it; titleError.value = null },
            modifier = Modifier.fillMaxWidth(),
            label = { DrawBody(TaskEditTextLambda("Название")) },
            isError = titleError.value != null && title.value.isBlank(),
            singleLine = true,
        )
        OutlinedTextField(
            value = description.value,
            onValueChange = { description.value = it.take(1000) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 80.dp),
            label = { DrawBody(TaskEditTextLambda("Описание")) },
            maxLines = 4,
        )
        Text("Приоритет", style = MaterialTheme.typography.labelLarge)
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            priorityLabels.forEachIndexed { index, (value, label) ->
                SegmentedButton(
                    selected = priority.value == value,
                    onClick = { priority.value = value },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = priorityLabels.size),
                    label = { Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Семейная задача",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Switch(
                checked = scope.value == Scope.FAMILY,
                onCheckedChange = { scope.value = if (it) Scope.FAMILY else Scope.PERSONAL },
            )
        }
        AssigneeDropdown(members, assigneeId.value) { assigneeId.value = it }
        DueDatePicker(dueDate.value) { dueDate.value = it }
        if (!isChild) {
            RecurrenceDropdown(recurrence.value) { recurrence.value = it }
            val unit = recurrence.value
            if (unit != null) {
                val suffix = when (unit) {
                    TaskRecurrence.DAILY -> "дн."
                    TaskRecurrence.WEEKLY -> "нед."
                    TaskRecurrence.MONTHLY -> "мес."
                    TaskRecurrence.YEARLY -> "г."
                }
                RecurrenceIntervalField(recurrenceInterval.value, suffix) { recurrenceInterval.value = it.toIntOrNull() }
            }
        }
        if (!isChild && scope.value == Scope.FAMILY) {
            @Suppress("UNCHECKED_CAST")
            val pointsUpdater = StateUpdater(rpRewardText.let { it as MutableState<Any> }, 0)
            OutlinedTextField(
                value = rpRewardText.value,
                onValueChange = { text: String -> pointsUpdater.invoke(text) },
                modifier = Modifier.fillMaxWidth(),
                label = { DrawBody(TaskEditTextLambda("Награда, RP")) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
        if (!isChild && scope.value == Scope.FAMILY && participantCandidates.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text("Скрыть от участников", style = MaterialTheme.typography.labelMedium)
                FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    participantCandidates.forEach { member ->
                        val id = member.userId ?: return@forEach
                        FilterChip(
                            selected = id in hiddenFrom.value,
                            onClick = { hiddenFrom.value = if (id in hiddenFrom.value) hiddenFrom.value - id else hiddenFrom.value + id },
                            label = { DrawBody(FamilyMemberTextLambda(member)) },
                        )
                    }
                }
            }
        }
        titleError.value?.let { error ->
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
internal fun ColumnScope.TaskEditDialogConfirmBar(
    onDismiss: () -> Unit,
    submitting: MutableState<Boolean>,
    isChild: Boolean,
    effectiveRecurrenceInterval: Int?,
    onSubmit: (CreateTaskRequest, (Boolean) -> Unit) -> Unit,
    title: MutableState<String>,
    participantToAdd: MutableState<String?>,
    description: MutableState<String>,
    rpRewardText: MutableState<String>,
    priority: MutableState<TaskPriority>,
    dueDate: MutableState<String?>,
    scope: MutableState<Scope>,
    assigneeId: MutableState<String?>,
    recurrence: MutableState<TaskRecurrence?>,
    hiddenFrom: MutableState<Set<String>>,
    isEdit: Boolean,
) {
    val actions = EditDialogActions(
        onCancel = onDismiss,
        hasChanges = isChild,
        selectedIndex = effectiveRecurrenceInterval,
        onDateChanged = { request, done ->
            @Suppress("UNCHECKED_CAST")
            onSubmit(request as CreateTaskRequest, done as (Boolean) -> Unit)
        },
        title = title,
        titleError = participantToAdd,
        isSubmitting = submitting,
        description = description,
        priority = priority,
        scope = scope,
        dueDate = dueDate,
        assignee = assigneeId,
        points = rpRewardText,
        recurrence = recurrence,
        hiddenFrom = hiddenFrom,
        isEditMode = isEdit,
    )
    with(actions) { Content() }
}
