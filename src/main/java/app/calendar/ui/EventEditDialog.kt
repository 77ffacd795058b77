/*
 * Draws the event dialog as Compose functions that keep only local UI state, such as which picker
 * or confirmation is open. Edits flow up through callbacks. The dialog holds a working copy of the
 * draft in a MutableState that the field sections read and replace. Saving, deleting, responding
 * and commenting are handed to caller lambdas. Category creation and deletion report back through
 * result callbacks, so their busy and error state lives in the form or selector that started them.
 */
package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.functions.ZeroArgFunction
import app.model2.Scope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.EventParticipant
import ru.drabetra.klubochek.data.models.FamilyMember

/*
 * The event dialog (EventEditorDialog) and its fields: dates and times, category chips with the
 * custom-category form, family or personal scope, recurrence, the tasks of the event, participants
 * and comments. The emoji and stripe colour lists of custom categories live here too.
 */

/** Emoji a custom category can carry. */
@JvmField
val emojis: List<String> = listOf("🧶", "🎂", "🎒", "💼", "🩺", "💳", "🧩", "📌", "⚽", "🎨", "🎵", "📚", "🏊", "✈️", "🎁", "🐾")

/** Stripe colours by the token the server stores (EventCategoryDto.stripe). */
val categoryColors: List<Pair<String, Color>> = listOf(
    "orange" to Color(0xFFF97316),
    "rose" to Color(0xFFF43F5E),
    "emerald" to Color(0xFF10B981),
    "amber" to Color(0xFFF59E0B),
    "teal" to Color(0xFF14B8A6),
    "pink" to Color(0xFFEC4899),
    "sky" to Color(0xFF0EA5E9),
    "violet" to Color(0xFF8B5CF6),
    "stone" to Color(0xFF78716C),
)

/** The stripe colour of a token; an unknown or missing token is stone grey. */
fun categorySelectorColor(token: String?): Color =
    categoryColors.firstOrNull { it.first == token }?.second ?: Color(0xFF78716C)

/** The built-in categories, shown until the server's list has loaded. */
val defaultCategories: List<EventCategoryDto> get() = CalendarUtils.categories

/**
 * Lets the category's stripe token and emoji be read under the names color and icon.
 */
val EventCategoryDto.color: String get() = stripe
val EventCategoryDto.icon: String get() = emoji

/** Whether the event repeats: a series, or an occurrence of one. */
val Event.isRecurring: Boolean get() = recurrence != null || seriesId != null

/** The value of a flag held in a MutableState. */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * The extension compiles to a static method with the same JVM signature as the top-level readFlag
 * above, so it needs a different JVM name to avoid the clash.
 */
@JvmName("readFlagOf")
fun MutableState<Boolean>.readFlag(): Boolean = value

/**
 * Plain setter, used by the category form for its saving flag.
 */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Both patterns put the month in full in Russian. The second adds the time on a 24-hour clock,
 * used for events that are not all-day.
 */
private val fieldDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru"))
private val fieldDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm", Locale("ru"))

/** Draws one of the dialog's content lambdas (labels, icons) in place. */
@Composable
private fun slot(content: Function2<Composer, Int, Any?>) {
    // Calls the lambda directly with the current composer and 0 as its second argument, so its
    // content is drawn at the caller's place in the composition.
    content.invoke(currentComposer, 0)
}

/**
 * Draws the title field's label.
 */
@Composable
fun EVENT_TITLE_LABEL() = slot(SwitchComposableLambda.TITLE_LABEL)

/**
 * Draws the note field's label.
 */
@Composable
fun EVENT_NOTE_LABEL() = slot(SwitchComposableLambda.NOTE_LABEL)

/**
 * The dialog that creates (isEdit false) or edits an event. Saving hands the form and the chosen
 * edit scope to [onSave]; for an occurrence of a series the scope chips pick what the save changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventEditorDialog(
    isEdit: Boolean,
    draft: EventForm,
    isChild: Boolean,
    categories: List<EventCategoryDto>,
    isSaving: Boolean,
    isRecurring: Boolean = false,
    isSeriesRoot: Boolean = false,
    participants: List<EventParticipant> = emptyList(),
    onNavigate: (String) -> Unit = {},
    onSave: (EventForm, EditScope) -> Unit,
    onDelete: (() -> Unit)?,
    onDeleteSeries: (() -> Unit)? = null,
    onDuplicate: (() -> Unit)? = null,
    onDetachOccurrence: (() -> Unit)? = null,
    onRespond: (String, String, String) -> Unit = { _, _, _ -> },
    onComment: (String, String) -> Unit = { _, _ -> },
    onDismiss: () -> Unit,
    event: Event? = null,
    error: String? = null,
    members: List<FamilyMember> = emptyList(),
    myUserId: String? = null,
    onDeleteTail: (() -> Unit)? = null,
    onCancelEvent: (() -> Unit)? = null,
    onRestoreEvent: (() -> Unit)? = null,
    onShare: (() -> Unit)? = null,
    onCreateCategory: (String, String, String, (String?, String?) -> Unit) -> Unit = { _, _, _, _ -> },
    onDeleteCategory: (Any, Any) -> Unit = { _, _ -> },
) {
    // The working copy is keyed on the draft, so a different draft passed in replaces any unsaved
    // edits. Edits made in the fields replace this state's value and never touch draft.
    val formState = remember(draft) { mutableStateOf(draft) }
    val isSeriesInstance = event?.isSeriesInstance == true
    // An occurrence is saved for itself alone unless another scope is chosen.
    val scopeState = remember(event?.id) { mutableStateOf(if (isSeriesInstance) EditScope.SINGLE else EditScope.SERIES) }
    // Opens the delete confirmation below; every button in that confirmation clears it again.
    var confirmDelete by remember { mutableStateOf(false) }

    // usePlatformDefaultWidth is off so the surface can span the screen width minus its 12 dp
    // padding.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = if (isEdit) "Событие" else "Новое событие",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Share and delete appear only when editing and only when their callbacks are
                    // given. Delete first asks for confirmation instead of calling onDelete.
                    if (isEdit && onShare != null) {
                        IconButton(onClick = onShare) { slot(ShareIconLambda.INSTANCE) }
                    }
                    if (isEdit && onDelete != null) {
                        IconButton(onClick = { confirmDelete = true }, enabled = !isSaving) { slot(DeleteIconLambda.INSTANCE) }
                    }
                }
                if (event?.cancelled == true) {
                    Text("Событие отменено", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelLarge)
                }
                // The recurrence section is locked only for an occurrence saved with the SINGLE
                // scope. Choosing another scope unlocks it. A linked task opens "tasks/<id>" only
                // when its id is not empty.
                EventEditDialogContent(
                    showHeader = isSeriesInstance,
                    isNew = isSeriesRoot,
                    recurrenceState = scopeState,
                    formState = formState,
                    options = categories,
                    isReadOnly = isSaving,
                    onOptionSelected = onCreateCategory,
                    onSelectionChanged = onDeleteCategory,
                    isSeriesInstance = isSeriesInstance,
                    isRecurrenceLocked = isSeriesInstance && scopeState.value == EditScope.SINGLE,
                    showLinkedTasks = isEdit,
                    linkedTasks = event?.linkedTasks ?: emptyList(),
                    errorMessage = error,
                    onTaskClick = { task -> if (task.id.isNotEmpty()) onNavigate("tasks/${task.id}") },
                )
                // Invitees can be changed only on an event that is not a series occurrence, and
                // not while saving.
                participantsSection(
                    form = formState,
                    members = members,
                    participants = participants,
                    isEditable = !isSeriesInstance && !isSaving,
                )
                if (event != null) {
                    // The answer row appears only when the signed-in user is among the
                    // participants. The answer is sent with the event's series key, the user id
                    // and the chosen status.
                    val mine = participants.firstOrNull { it.userId == myUserId }
                    if (mine != null && myUserId != null) {
                        invitationAnswer(mine.status) { status -> onRespond(event.seriesKey(), myUserId, status) }
                    }
                    commentsSection(event) { text -> onComment(event.seriesKey(), text) }
                }
                // The action row is shown only when editing. Restore and cancel exclude each other
                // according to the event's cancelled flag.
                if (isEdit) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        onDuplicate?.let { TextButton(onClick = it, enabled = !isSaving) { Text("Дублировать") } }
                        if (isSeriesInstance && onDetachOccurrence != null) {
                            TextButton(onClick = onDetachOccurrence, enabled = !isSaving) { Text("Отделить от серии") }
                        }
                        if (event?.cancelled == true) {
                            onRestoreEvent?.let { TextButton(onClick = it, enabled = !isSaving) { Text("Восстановить") } }
                        } else {
                            onCancelEvent?.let { TextButton(onClick = it, enabled = !isSaving) { Text("Отменить событие") } }
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                ) {
                    TextButton(onClick = onDismiss) { with(EventEditCancelButton) { invoke() } }
                    // Save hands over whatever the form and scope hold at the moment of the click.
                    // It stays disabled while saving or while the title is blank, so a title of
                    // spaces alone cannot be saved.
                    Button(
                        onClick = { onSave(formState.value, scopeState.value) },
                        enabled = !isSaving && formState.value.title.isNotBlank(),
                    ) { with(SaveButtonLabel) { invoke() } }
                }
            }
        }
    }

    // The confirmation is drawn outside the event Dialog, so it layers over it. Each choice closes
    // the confirmation before running its callback.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text("Удалить событие?") },
            text = {
                Column {
                    EventEditDialogContent2(
                        isRecurring = isRecurring,
                        isFirstOccurrence = isSeriesRoot,
                        onDeleteThisAndFollowing = onDeleteTail,
                        onDeleteSeries = onDeleteSeries,
                        eventState = formState,
                    )
                }
            },
            confirmButton = {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End)) {
                    TextButton(onClick = { confirmDelete = false }) { CancelButtonContent() }
                    onDelete?.let { delete ->
                        TextButton(onClick = { confirmDelete = false; delete() }) {
                            // For a recurring event this button deletes only this occurrence, and
                            // its label says so.
                            EventEditDialogButtonContent(onlyThisOccurrence = isRecurring)
                        }
                    }
                    // This option is hidden at the series root, where the whole-series option
                    // already covers it.
                    if (isRecurring && !isSeriesRoot && onDeleteTail != null) {
                        TextButton(onClick = { confirmDelete = false; onDeleteTail() }) {
                            with(ThisAndFollowingButtonLabel) { invoke() }
                        }
                    }
                    if (isRecurring && onDeleteSeries != null) {
                        TextButton(onClick = { confirmDelete = false; onDeleteSeries() }) {
                            with(WholeSeriesButtonLabel) { invoke() }
                        }
                    }
                }
            },
        )
    }
}

/** Scope chips for saving an occurrence of a series: the whole series, this one, or this and the ones after. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun editScopeSelector(selectedScope: EditScope, isNew: Boolean, onScopeChange: (EditScope) -> Unit) {
    // At the first occurrence "this and the following" is the whole series, so its chip is hidden.
    val chips = remember(selectedScope, isNew, onScopeChange) {
        // The chips are rebuilt only when the selected scope, isNew or the callback changes. Each
        // pick is cast back to EditScope before it is passed on.
        EventEditChips(selectedScope, { onScopeChange(it as EditScope) }, isNew, 0)
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { chips(this) }
}

/** A date (and time, unless [allDay]) field; tapping it opens the date and then the time picker. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dateTimeField(
    label: String,
    value: LocalDateTime,
    allDay: Boolean,
    onValueChange: (LocalDateTime) -> Unit,
    isEnd: Boolean = false,
    onClearEnd: (() -> Unit)? = null,
) {
    // pickDate opens the date picker. pickedDate holds the chosen day while the time picker for a
    // timed value is open.
    val pickDate = remember { mutableStateOf(false) }
    var pickedDate by remember { mutableStateOf<LocalDate?>(null) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        OutlinedButton(onClick = { pickDate.value = true }) {
            // All-day values show only the date, and others show date and time, through the two
            // formatters above.
            Text(value.format(if (allDay) fieldDateFormatter else fieldDateTimeFormatter), maxLines = 1)
        }
        if (isEnd && onClearEnd != null) {
            IconButton(onClick = onClearEnd) { ClearEndIconLambda.INSTANCE.invoke(currentComposer, 0) }
        }
    }
    if (pickDate.value) {
        // The Material date picker works in UTC epoch milliseconds, so the current day is turned
        // into midnight UTC. Otherwise a local offset could make the picker start a day early or
        // late.
        val initialMillis = value.toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val state = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
        // An all-day event keeps its time of day; otherwise the time is picked next.
        val onDate: (LocalDateTime) -> Unit = { picked -> if (allDay) onValueChange(picked) else pickedDate = picked.toLocalDate() }
        // The confirm action is remembered per picker state, value and allDay. It is built from
        // the picker state, the initial millis, the UTC offset, onDate, the current value and the
        // open flag.
        val confirm = remember(state, value, allDay) { DatePickerConfirmAction(state, initialMillis, ZoneOffset.UTC, onDate, value, pickDate) }
        DatePickerDialog(
            onDismissRequest = { pickDate.value = false },
            confirmButton = { TextButton(onClick = confirm) { with(DialogOkButton) { invoke() } } },
            dismissButton = { TextButton(onClick = { pickDate.value = false }) { Text("Отмена") } },
        ) { DatePicker(state = state) }
    }
    // The time picker starts at the current value's hour and minute. For example, with 09:15
    // stored and a new day D picked, confirming 18:40 hands over D at 18:40, and dismissing leaves
    // the value unchanged.
    pickedDate?.let { date ->
        val timeState = rememberTimePickerState(initialHour = value.hour, initialMinute = value.minute, is24Hour = true)
        timePickerDialog(
            state = timeState,
            onConfirm = { time -> pickedDate = null; onValueChange(date.atTime(time)) },
            onDismiss = { pickedDate = null },
        )
    }
}

/** The time picker in a dialog; confirming hands over the picked time. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun timePickerDialog(state: TimePickerState, onConfirm: (LocalTime) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Время") },
        text = { TimePicker(state = state) },
        confirmButton = { TextButton(onClick = { onConfirm(LocalTime.of(state.hour, state.minute)) }) { with(EventEditOkButton) { invoke() } } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}

/**
 * Category chips. A custom category with an id can be deleted ([onDeleteCategory] with the
 * category and a callback taking an error text or null); «Своя категория» opens the form that
 * creates one ([onCreateCategory]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun categorySelector(
    selectedCategory: String,
    categories: List<EventCategoryDto>,
    isEnabled: Boolean,
    onCategoryChange: (String) -> Unit,
    onOptionSelected: (String, String, String, (String?, String?) -> Unit) -> Unit,
    onSelectionChanged: (Any, Any) -> Unit,
) {
    // creating opens the new-category form. toDelete holds the category awaiting confirmation, and
    // deleteError holds the last result of a deletion.
    var creating by remember { mutableStateOf(false) }
    var toDelete by remember { mutableStateOf<EventCategoryDto?>(null) }
    var deleteError by remember { mutableStateOf<String?>(null) }
    Text("Категория", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        categories.forEach { category ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Chips are matched by key, so the selected chip is the one whose key equals
                // selectedCategory. A key found in no category leaves every chip unselected.
                FilterChip(
                    selected = category.key == selectedCategory,
                    onClick = { onCategoryChange(category.key) },
                    enabled = isEnabled,
                    label = { slot(CategoryLabelLambda(category)) },
                    leadingIcon = {
                        Box(Modifier.size(10.dp).background(categorySelectorColor(category.stripe), CircleShape))
                    },
                )
                // Only custom categories that already have a server id can be deleted, and only
                // while the selector is enabled.
                if (category.custom && category.id != null && isEnabled) {
                    IconButton(onClick = { toDelete = category }, modifier = Modifier.size(32.dp)) { DeleteIconLambda18.INSTANCE.invoke(currentComposer, 0) }
                }
            }
        }
        TextButton(onClick = { creating = true }, enabled = isEnabled) { CategoryButtonContent() }
    }
    // The error stays until the next deletion result replaces it; a successful deletion sets it
    // back to null.
    deleteError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    // A category created here becomes the selected one at once. The form closes itself through
    // onCancel.
    if (creating) {
        createCategoryForm(
            onSave = onOptionSelected,
            onCreated = { key -> onCategoryChange(key) },
            onCancel = { creating = false },
        )
    }
    // toDelete is cleared before the request, so the dialog closes at once. When the deletion
    // succeeds and the deleted category was selected, the selection falls back to the key "other".
    toDelete?.let { category ->
        AlertDialog(
            onDismissRequest = { toDelete = null },
            title = { slot(DeleteCategoryTextLambda.INSTANCE) },
            text = { Text("Категория «${category.emoji} ${category.title}» исчезнет у всей семьи. Сначала перенесите её события.") },
            confirmButton = {
                TextButton(onClick = {
                    toDelete = null
                    val onResult: (String?) -> Unit = { error ->
                        deleteError = error
                        if (error == null && category.key == selectedCategory) onCategoryChange("other")
                    }
                    onSelectionChanged(category, onResult)
                }) { DeleteButtonContent() }
            },
            dismissButton = { TextButton(onClick = { toDelete = null }) { Text("Отмена") } },
        )
    }
}

/**
 * The form that creates a custom category: name, emoji and stripe colour. [onSave] gets the trimmed
 * name, the emoji, the colour token and a callback taking the new key or an error text.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun createCategoryForm(
    onSave: (String, String, String, (String?, String?) -> Unit) -> Unit,
    onCreated: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // The defaults are the first emoji and the first colour token, "orange".
    val name = remember { mutableStateOf("") }
    val emoji = remember { mutableStateOf(emojis.first()) }
    val stripe = remember { mutableStateOf(categoryColors.first().first) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Dismissing is ignored while a save is in flight, so the result callback always finds the
    // form still open.
    AlertDialog(
        onDismissRequest = { if (!readFlag(saving)) onCancel() },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Появится у всей семьи", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it.take(40) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !saving.readFlag(),
                    singleLine = true,
                    label = { slot(SwitchComposableLambda.TITLE_LABEL_SECOND) },
                    placeholder = { slot(SectionsExampleTextLambda.INSTANCE) },
                )
                Text("Эмодзи", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { with(CategoryChipRow(emoji, saving)) { Row() } }
                Text("Цвет полосы", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { with(ColorSwatchRowContent(saving, stripe)) { invoke() } }
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (!readFlag(saving)) {
                        // The saving flag blocks a second submit and disables the inputs. The
                        // callback clears it again. A failure keeps the form open with its text
                        // shown. Success selects the new key when one is returned and then closes
                        // the form.
                        setStateValue(saving, true)
                        error.value = null
                        onSave(name.value.trim(), emoji.value, stripe.value) { key, failure ->
                            setStateValue(saving, false)
                            if (failure != null) {
                                error.value = failure
                            } else {
                                key?.let(onCreated)
                                onCancel()
                            }
                        }
                    }
                },
                enabled = !saving.readFlag() && name.value.isNotBlank(),
            ) { with(CreateCategoryButtonContent) { Content() } }
        },
        dismissButton = { TextButton(onClick = onCancel, enabled = !saving.value) { Text("Отмена") } },
    )
}

/** Семейное or Личное; [isReadOnly] locks the family choice. */
@Composable
fun scopeSelector(selectedScope: Scope, onScopeChange: (Scope) -> Unit, isReadOnly: Boolean, isEnabled: Boolean) {
    // The segmented row is rebuilt only when the scope, the read-only flag, the enabled flag or
    // the callback changes.
    val row = remember(selectedScope, isReadOnly, isEnabled, onScopeChange) { OwnerSelectorRow(selectedScope, isReadOnly, isEnabled, onScopeChange) }
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) { with(row) { Content() } }
}

/** The recurrence menu with the seven RepeatOption values. */
@Composable
fun recurrenceDropdown(selected: RepeatOption, onChange: (RepeatOption) -> Unit, enabled: Boolean) {
    var expanded by remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Повтор", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Box {
            OutlinedButton(onClick = { expanded = true }, enabled = enabled) { Text(selected.label, maxLines = 1) }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The menu is closed before onChange runs, so choosing an option both applies it
                // and hides the list.
                RepeatOption.ALL.forEach { option ->
                    DropdownMenuItem(text = { RecurrenceLabelContent(option) }, onClick = { expanded = false; onChange(option) })
                }
            }
        }
    }
}

/** «Каждые N…»: the repeat interval, 2 to 52 [unit]; empty means every one. */
@Composable
fun recurrenceIntervalField(value: Int?, unit: String, onChange: (Int?) -> Unit, isEnabled: Boolean) {
    // Non-digits are dropped and at most two digits are kept. For example, "1a5" becomes 15 and
    // "123" becomes 12. An empty result gives null.
    OutlinedTextField(
        value = value?.toString() ?: "",
        onValueChange = { text -> onChange(text.filter(Char::isDigit).take(2).toIntOrNull()) },
        modifier = Modifier.fillMaxWidth(),
        enabled = isEnabled,
        singleLine = true,
        label = { slot(SwitchComposableLambda.EVERY_N_LABEL) },
        suffix = { Text(unit) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/** Which week (or weekday) of the month: 1 to 4 or the last. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun weekIndexField(value: Int?, allowLast: Boolean, onChange: (Int) -> Unit) {
    // Each chip passes its value back as an Int through the cast.
    val chips = remember(value, allowLast, onChange) { EventEditChips(value, { onChange(it as Int) }, allowLast, 1) }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { chips(this) }
}

/** The last day of the series; empty means no end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun recurrenceUntilField(value: LocalDate?, startDate: LocalDate, onValueChange: (LocalDate?) -> Unit, isEnabled: Boolean) {
    val picking = remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Повторять до", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        OutlinedButton(onClick = { picking.value = true }, enabled = isEnabled) {
            Text(value?.format(fieldDateFormatter) ?: "Без конца", maxLines = 1)
        }
        if (value != null) {
            IconButton(onClick = { onValueChange(null) }, enabled = isEnabled) { Icon(Icons.Filled.Close, contentDescription = "Без конца") }
        }
    }
    if (picking.value) {
        // With no end set, the picker opens on the series start date.
        val initial = value ?: startDate
        val initialMillis = initial.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val state = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
        val confirm = remember(state, initial) {
            // The confirm action hands over only the date part of the pick. The clear button
            // beside the field is the only way back to null.
            DatePickerConfirmAction(state, initialMillis, ZoneOffset.UTC, { onValueChange(it.toLocalDate()) }, initial.atStartOfDay(), picking)
        }
        DatePickerDialog(
            onDismissRequest = { picking.value = false },
            confirmButton = { TextButton(onClick = confirm) { with(DialogOkButton) { invoke() } } },
            dismissButton = { TextButton(onClick = { picking.value = false }) { Text("Отмена") } },
        ) { DatePicker(state = state) }
    }
}

/** The tasks the event creates (at most 20); read-only for an occurrence of a series. */
@Composable
fun eventTasksSection(tasks: List<String>, onTasksChange: (List<String>) -> Unit, isEditable: Boolean) {
    Text("Задачи", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    tasks.forEachIndexed { index, task ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = task,
                onValueChange = { text -> onTasksChange(tasks.mapIndexed { i, t -> if (i == index) text.take(200) else t }) },
                modifier = Modifier.weight(1f),
                enabled = isEditable,
                singleLine = true,
                placeholder = { slot(GiftExampleTextLambda.INSTANCE) },
            )
            // Removal is built from this row's index and the current list, and the result goes to
            // onTasksChange.
            IconButton(onClick = { ListRemoveAtAction(index, 0, tasks, onTasksChange).invoke() }, enabled = isEditable) { slot(RemoveIconLambda.INSTANCE) }
        }
    }
    // Adds an empty task. The button turns off once the list holds 20, so 19 tasks still allow one
    // more.
    TextButton(onClick = { onTasksChange(tasks + "") }, enabled = isEditable && tasks.size < 20) {
        slot(AddTaskIconLambda.INSTANCE)
        Text("Добавить задачу")
    }
}

/** Family members invited to the event; each invitee's answer is shown beside them. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun participantsSection(
    form: MutableState<EventForm>,
    members: List<FamilyMember>,
    participants: List<EventParticipant>,
    isEditable: Boolean,
) {
    // The section draws nothing when there are neither members nor participants.
    if (members.isEmpty() && participants.isEmpty()) return
    Text("Участники", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        members.forEach { member ->
            val userId = member.memberUserId ?: return@forEach
            val answer = participants.firstOrNull { it.userId == userId }?.status
            // Tapping toggles the member's user id in the form's participant set. The chip label
            // appends that member's current answer when there is one.
            FilterChip(
                selected = userId in form.value.participants,
                onClick = {
                    val current = form.value.participants
                    form.value = form.value.copy(participants = if (userId in current) current - userId else current + userId)
                },
                enabled = isEditable,
                label = { Text("${member.memberAvatarEmoji} ${member.memberDisplayName}" + (answer?.let { " · ${participantStatusLabel(it)}" } ?: ""), maxLines = 1) },
            )
        }
    }
}

/**
 * Matching ignores case, and any status other than ACCEPTED or DECLINED reads as invited.
 */
private fun participantStatusLabel(status: String): String = when (status.uppercase()) {
    "ACCEPTED" -> "пойдёт"
    "DECLINED" -> "не пойдёт"
    else -> "приглашён"
}

/** The signed-in user's answer to the invitation. */
@Composable
private fun invitationAnswer(status: String, onAnswer: (String) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Вы приглашены", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // The chip matching the current status, in any case, shows as selected. Tapping sends the
        // upper-case status.
        FilterChip(selected = status.equals("ACCEPTED", true), onClick = { onAnswer("ACCEPTED") }, label = { Text("Пойду") })
        FilterChip(selected = status.equals("DECLINED", true), onClick = { onAnswer("DECLINED") }, label = { Text("Не пойду") })
    }
}

/** The event's comments and a field to add one. */
@Composable
private fun commentsSection(event: Event, onComment: (String) -> Unit) {
    // The draft comment is cleared whenever a different event is shown.
    var text by remember(event.id) { mutableStateOf("") }
    Text("Комментарии", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    event.comments.forEach { comment ->
        Column(Modifier.fillMaxWidth()) {
            Text(
                (comment.author?.displayName ?: "") + (comment.createdAt?.let { " · ${formatEventTime(it)}" } ?: ""),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(comment.text, style = MaterialTheme.typography.bodyMedium)
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it.take(1000) },
            modifier = Modifier.weight(1f),
            placeholder = { Text("Комментарий") },
        )
        // The text is sent and then cleared. Sending stays off while the text is blank.
        TextButton(onClick = { onComment(text); text = "" }, enabled = text.isNotBlank()) { Text("Отправить") }
    }
}

/** A labelled icon button. */
@Composable
fun actionButton(text: String, icon: ImageVector, onClick: ZeroArgFunction, modifier: Modifier) {
    // The icon is drawn at 18 dp with a 4 dp gap, and long labels are cut to one line with an
    // ellipsis.
    TextButton(onClick = { onClick.invoke() }, modifier = modifier) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(4.dp))
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
