package app.calendar.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalDateTime
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.EventLinkedTask

/**
 * Complicated dialog content.
 * На вход принимает callbacks
 * */
@Composable
fun ColumnScope.EventEditDialogContent(
    showHeader: Boolean,
    isNew: Boolean,
    recurrenceState: MutableState<EditScope>,
    formState: MutableState<EventForm>,
    options: List<EventCategoryDto>,
    isReadOnly: Boolean,
    onOptionSelected: (title: String, emoji: String, stripe: String, onResult: (String?, String?) -> Unit) -> Unit,
    onSelectionChanged: (category: Any, onResult: Any) -> Unit,
    isSeriesInstance: Boolean,
    isRecurrenceLocked: Boolean,
    showLinkedTasks: Boolean,
    linkedTasks: List<EventLinkedTask>,
    errorMessage: String?,
    onTaskClick: ((EventLinkedTask) -> Unit)? = null,
) {
    // The scope selector writes to recurrenceState rather than to formState, so the edit scope is
    // held apart from the form fields. The header and its 12 dp spacer are shown only when
    // showHeader is true.
    if (showHeader) {
        editScopeSelector(
            selectedScope = recurrenceState.value,
            isNew = isNew,
            onScopeChange = { recurrenceState.value = it },
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
    // Each field's callback replaces formState.value with a copy that changes one property.
    // Assigning a new EventForm is what tells Compose that formState changed; changing the old
    // object in place would not trigger a recomposition.
    OutlinedTextField(
        value = formState.value.title,
        onValueChange = { formState.value = formState.value.copy(title = it) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = { EVENT_TITLE_LABEL() },
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1 makes the label take all free width, so the switch sits at the row's
        // end.
        Text(
            text = "Весь день",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        Switch(checked = formState.value.allDay, onCheckedChange = { formState.value = formState.value.copy(allDay = it) })
    }
    dateTimeField(
        label = "Начало",
        value = formState.value.startAt,
        allDay = formState.value.allDay,
        onValueChange = { formState.value = formState.value.copy(startAt = it) },
    )
    // The end field is only hidden for all-day events. Any endAt already stored is left as it is
    // and is not cleared.
    if (formState.value.allDay == false) {
        // A null endAt is shown as startAt plus one hour, but this value is only displayed. For
        // example, with a start of 10:00 and no end, the field shows 11:00 while endAt stays null
        // until the user picks a time; onClearEnd sets it back to null.
        val endValue = formState.value.endAt ?: formState.value.startAt.plusHours(1)
        dateTimeField(
            label = "Конец (необязательно)",
            value = endValue,
            allDay = false,
            onValueChange = { formState.value = formState.value.copy(endAt = it) },
            isEnd = true,
            onClearEnd = { formState.value = formState.value.copy(endAt = null) },
        )
    }
    // The category picker is disabled when isReadOnly is true. onOptionSelected and
    // onSelectionChanged are handed through unchanged.
    categorySelector(
        selectedCategory = formState.value.category,
        categories = options,
        isEnabled = isReadOnly == false,
        onCategoryChange = { formState.value = formState.value.copy(category = it) },
        onOptionSelected = onOptionSelected,
        onSelectionChanged = onSelectionChanged,
    )
    // Scope changes are blocked for a series instance; isReadOnly is passed on separately.
    scopeSelector(
        selectedScope = formState.value.scope,
        onScopeChange = { formState.value = formState.value.copy(scope = it) },
        isReadOnly = isReadOnly,
        isEnabled = isSeriesInstance == false,
    )
    recurrenceDropdown(
        selected = formState.value.recurrence,
        onChange = { formState.value = formState.value.copy(recurrence = it) },
        enabled = isRecurrenceLocked == false,
    )
    // The recurrence detail fields appear only when a recurrence other than NoneRecurrence is
    // chosen and recurrence is not locked.
    if (formState.value.recurrence is NoneRecurrence == false && isRecurrenceLocked == false) {
        // usesWeekday() picks exactly one of two inputs: an interval for plain repeats, or the
        // week index below for weekday-based repeats.
        if (formState.value.recurrence.usesWeekday() == false) {
            recurrenceIntervalField(
                value = formState.value.recurrenceInterval,
                unit = when (formState.value.recurrence) {
                    // This maps the recurrence to the unit text shown next to the interval; for
                    // example, WEEKLY with an interval of 2 reads as 2 "нед.". DAILY,
                    // MONTHLY_WEEKDAY and MONTHLY_WEEK share the "дн." unit, and any value not
                    // listed gets an empty unit.
                    NoneRecurrence.NONE -> ""
                    DailyRecurrence.DAILY,
                    MonthlyWeekdayRecurrence.MONTHLY_WEEKDAY,
                    MonthlyWeekRecurrence.MONTHLY_WEEK,
                    -> "дн."

                    WeeklyRecurrence.WEEKLY -> "нед."
                    MonthlyRecurrence.MONTHLY -> "мес."
                    YearlyRepeat.YEARLY -> "г."
                    else -> ""
                },
                onChange = { formState.value = formState.value.copy(recurrenceInterval = it) },
                isEnabled = true,
            )
        }
        // allowLast is true only for MonthlyWeekRecurrence, so only that rule can offer a "last"
        // week index.
        if (formState.value.recurrence.usesWeekday()) {
            weekIndexField(
                value = formState.value.recurrenceWeekIndex,
                allowLast = formState.value.recurrence is MonthlyWeekRecurrence,
                onChange = { formState.value = formState.value.copy(recurrenceWeekIndex = it) },
            )
        }
        // The start date, without its time, is passed to the end-of-repeat field, and it follows
        // startAt whenever the start changes.
        recurrenceUntilField(
            value = formState.value.recurrenceUntil,
            startDate = formState.value.startAt.toLocalDate(),
            onValueChange = { formState.value = formState.value.copy(recurrenceUntil = it) },
            isEnabled = true,
        )
    }
    OutlinedTextField(
        value = formState.value.note,
        onValueChange = { formState.value = formState.value.copy(note = it) },
        modifier = Modifier.fillMaxWidth(),
        label = { EVENT_NOTE_LABEL() },
        minLines = 2,
    )
    eventTasksSection(
        tasks = formState.value.tasks,
        onTasksChange = { formState.value = formState.value.copy(tasks = it) },
        isEditable = isSeriesInstance == false,
    )
    if (isSeriesInstance) {
        Text(
            text = "Задачи события остаются у исходной серии",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    // This block needs both the flag and at least one linked task; with an empty list, not even
    // the heading is drawn.
    if (showLinkedTasks && linkedTasks.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Задачи события",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Each row is at least 48 dp tall. Rows are clickable only when onTaskClick is given;
            // otherwise tapping does nothing.
            linkedTasks.forEach { task ->
                val taskModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clickable(enabled = onTaskClick != null, onClick = { onTaskClick?.invoke(task) })
                Row(
                    modifier = taskModifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The status check ignores case, so "done" and "Done" both show a check mark
                    // in the primary color. Any other status, including an empty one, shows an
                    // open circle.
                    val isDone = task.status.equals("DONE", ignoreCase = true)
                    Text(
                        text = if (isDone) "✓" else "○",
                        style = MaterialTheme.typography.bodyLarge,
                        color = if (isDone) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = task.title,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
    // The error banner appears whenever errorMessage is not null, even if the message is empty.
    errorMessage?.let { message ->
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.errorContainer,
        ) {
            Text(text = message)
        }
    }
}
