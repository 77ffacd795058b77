/*
 * Shows the personal notes screen and its dialogs. It reads two flows from the notes view model:
 * the screen state, which is loading, error or a GoalState, and the share event. Flags kept in the
 * composition decide which dialog is open. A tap on a card sets the note to edit, a long press
 * sets the note for the context menu, and delete in that menu sets the note to confirm. Create and
 * edit both use NoteDialog, which waits for the view model's result before closing. A finished
 * share file goes to the system share sheet, and the event is then reset to NoEvent.
 */
package app.notes

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.components.StateViews
import app.format.ErrorResult as ScreenError
import app.format.LoadingState as ScreenLoading
import app.format.SuccessResult as ScreenData
import app.ui.scaffold.EditDialogScaffold
import app.ui.scaffold.klubochekScaffold
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.Note

/*
 * The «personal» route: the personal notes screen. Missing from the first commit; written from the
 * pieces it left (PersonalScreenContent, NoteCard, NoteContextMenuContent, NoteFormContent,
 * NoteDialogButtons, the actions and the Java lambdas of PersonalScreen.kt) and from
 * NotesScreenContent, the decompiled body of its scaffold content.
 */

/** Notes list with search, sort, share, and the dialogs to create, open, pin and delete a note. */
@Composable
fun PersonalScreen(me: MeResponse, navigator: NavHostController, viewModel: NotesViewModel? = null) {
    // A view model passed in is used as is; otherwise Hilt supplies one scoped to the current
    // navigation entry.
    val model: NotesViewModel = viewModel ?: hiltViewModel()
    // Both flows are collected as Compose state, so each new state or event recomposes the screen.
    val uiState = model.uiState.collectAsState()
    val event = model.events.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Only the search flag is saveable, so it survives a configuration change; the other flags
    // below reset to closed.
    val isSearching = rememberSaveable { mutableStateOf(false) }
    // The share format chooser is open.
    val menuExpanded = remember { mutableStateOf(false) }
    // The note opened for editing, the one whose context menu is open, the one asked to delete.
    val selectedNote = remember { mutableStateOf<Note?>(null) }
    // A null value in these holders means the matching dialog is closed; the blocks after the
    // scaffold read them.
    val contextMenuNote = remember { mutableStateOf<Note?>(null) }
    val pendingDelete = remember { mutableStateOf<Note?>(null) }
    val creating = remember { mutableStateOf(false) }

    // A pending message shows as a snackbar and is cleared once it is gone.
    val message = (uiState.value as? ScreenData<GoalState>)?.data?.message
    // The effect is keyed on the message text, so a different text restarts it. While there is no
    // message, the effect leaves the composition and is cancelled.
    if (message != null) {
        LaunchedEffect(message) { SnackbarEffect(snackbarHostState, message, model) }
    }

    // A written share file goes to the system share sheet; a share error shows as a toast.
    val shareEvent = event.value
    // The effect is keyed on the event object. Events that are neither SuccessResult nor
    // ErrorResult, such as NoEvent, match no branch and do nothing.
    LaunchedEffect(shareEvent) {
        when (shareEvent) {
            is SuccessResult -> {
                shareFile(context, shareEvent)
                // Resetting to NoEvent stops the same file from being shared again when the effect
                // runs in a new composition, for example when the screen is entered again.
                model.eventHolder.value = NoEvent
            }
            is ErrorResult -> {
                Toast.makeText(context, shareEvent.message, Toast.LENGTH_SHORT).show()
                model.eventHolder.value = NoEvent
            }
        }
    }

    // The scaffold's actions slot holds the search and share controls, and the add button only
    // raises the create flag.
    klubochekScaffold(
        title = "Личные заметки",
        navController = navigator,
        actions = {
            PersonalScreenContent(model, isSearching, uiState, menuExpanded, event, "Поделиться заметками")
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { creating.value = true }, content = NotesComposables.addLambda)
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(modifier = Modifier.fillMaxSize()) {
                // This is null while loading or on error, so the sort row appears only with loaded
                // data.
                val listState = (uiState.value as? ScreenData<GoalState>)?.data
                // The sort row shows once the notes are loaded.
                if (listState != null) {
                    SortBar.show(listState.sortOrder, model::changeSort)
                }
                // ScreenLoading is matched by equality rather than by type.
                when (val state = uiState.value) {
                    ScreenLoading -> StateViews.loadingView(null)
                    is ScreenError -> StateViews.errorView(state.message, model::refresh, null)
                    is ScreenData<*> -> {
                        // This is an unchecked cast: data of any other type would throw
                        // ClassCastException here.
                        val content = state.data as GoalState
                        // An empty filtered list has two meanings. With the query "xyz" matching
                        // none of 3 notes, it shows «Ничего не найдено». With a blank or
                        // spaces-only query, it shows «Заметок пока нет».
                        if (content.filteredNotes.isEmpty()) {
                            // A non-blank query means the search found nothing.
                            val searched = content.query.isNotBlank()
                            StateViews.emptyView(
                                if (searched) "Ничего не найдено" else "Заметок пока нет",
                                if (searched) "Попробуйте изменить поисковый запрос" else "Нажмите «+», чтобы создать заметку",
                                null,
                            )
                        } else {
                            // The count is taken from the filtered list. With 10 notes and 2
                            // matches, it reads «Всего заметок: 2».
                            Text(
                                "Всего заметок: ${content.filteredNotes.size}",
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelMedium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // Keying by note id keeps each item's state with its note when the
                                // list changes; the lazy list requires every key to be unique.
                                items(content.filteredNotes, key = { it.id }) { note ->
                                    noteCard(
                                        note,
                                        { SetSelectedNoteAction(note, selectedNote, 0).invoke() },
                                        { SetSelectedNoteAction(note, contextMenuNote, 1).invoke() },
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Placed after the column in the Box, the snackbar draws over the list at the bottom
            // centre.
            SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    // Each choice closes the chooser first. Markdown then runs NotesSearchAction with kind 0, and
    // CSV runs it with kind 1.
    if (menuExpanded.value) {
        shareFormatChooserDialog(
            { menuExpanded.value = false },
            { menuExpanded.value = false; NotesSearchAction(model, isSearching, 0).invoke() },
            { menuExpanded.value = false; NotesSearchAction(model, isSearching, 1).invoke() },
        )
    }

    // The open and delete options get SelectNoteAction with the target holder and the menu holder.
    // Pin uses NoteAction of kind 0.
    contextMenuNote.value?.let { note ->
        noteContextMenu(
            note,
            { contextMenuNote.value = null },
            { SelectNoteAction(note, selectedNote, contextMenuNote, 0).invoke() },
            NoteAction(model, note, contextMenuNote, 0),
            { SelectNoteAction(note, pendingDelete, contextMenuNote, 1).invoke() },
        )
    }

    // Dismissing only clears pendingDelete. Confirming runs NoteAction of kind 1 with the same
    // holder.
    pendingDelete.value?.let { note ->
        confirmDeleteDialog(note.title, NoteAction(model, note, pendingDelete, 1), { pendingDelete.value = null })
    }

    // The create dialog passes a null note; the edit dialog below passes the selected one.
    if (creating.value) {
        NoteDialog(null, { creating.value = false }, model)
    }
    selectedNote.value?.let { note ->
        NoteDialog(note, { selectedNote.value = null }, model)
    }
}

/** The lower-case name the first commit's Java restart lambdas call. */
@Composable
fun personalScreen(me: MeResponse, navigator: NavHostController, viewModel: NotesViewModel?) =
    PersonalScreen(me, navigator, viewModel)

/** The create / edit dialog: a note of null creates one. The request's result closes it. */
@Composable
private fun NoteDialog(note: Note?, onDismiss: () -> Unit, viewModel: NotesViewModel) {
    // Every field is remembered with the note as key, so opening a different note starts from that
    // note's values. A null note gives an empty title and body, not pinned.
    val titleState = remember(note) { mutableStateOf(note?.title ?: "") }
    val titleErrorState = remember(note) { mutableStateOf<String?>(null) }
    val bodyState = remember(note) { mutableStateOf(note?.content ?: "") }
    val pinnedState = remember(note) { mutableStateOf(note?.pinned ?: false) }
    val savingState = remember(note) { mutableStateOf(false) }
    // isEdit picks the dialog title.
    val isEdit = note != null
    // Saving ends either way; a failure keeps the dialog open with its fields.
    val finish = { finished: () -> Unit -> { ok: Boolean -> savingState.value = false; if (ok) finished() } }
    // finish(done) builds the result callback. It always clears the saving flag but calls done
    // only when ok is true. With ok = false, the dialog stays open with its fields.
    EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = if (isEdit) "Редактировать заметку" else "Новая заметка",
        content = { NoteFormContent(titleState, titleErrorState, bodyState, pinnedState)(this) },
        actions = {
            NoteDialogButtons(
                onDismiss,
                isEdit,
                { request, done -> viewModel.updateNote(note!!, request, finish(done)) },
                { request, done -> viewModel.createNote(request, finish(done)) },
                titleState,
                titleErrorState,
                savingState,
                bodyState,
                pinnedState,
            )(this)
        },
    )
}

/** A note in the list: tap opens it, a long press opens its context menu. */
@Composable
fun noteCard(note: Note, onClick: () -> Unit, onLongClick: () -> Unit) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.padding(16.dp)) {
            // NoteCard takes the long-press handler before the tap handler, the reverse of this
            // function's parameters.
            NoteCard(onLongClick, onClick, note)
        }
    }
}

/** The context menu of a note: open, pin / unpin, delete. */
@Composable
fun noteContextMenu(note: Note, onDismiss: () -> Unit, onOpen: () -> Unit, onTogglePin: () -> Unit, onDelete: () -> Unit) {
    // The title is a lambda object turned into composable content by the unchecked cast in
    // asContent.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = asContent(NoteTitleText(note)),
        text = { NoteContextMenuContent(onOpen, note, onTogglePin, onDelete) },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть", maxLines = 1) } },
    )
}

/** One option of the context menu. */
@Composable
fun contextMenuOption(icon: ImageVector, label: String, onClick: () -> Unit, tint: Color = MaterialTheme.colorScheme.onSurface) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        ContextMenuOption(icon, tint, label)
    }
}

/** «Удалить заметку?» with the note's title; confirm deletes. */
@Composable
fun confirmDeleteDialog(label: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // With a null label, the dialog shows only the title and the buttons.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = NotesComposables.deleteLambda,
        text = { if (label != null) Text(label, maxLines = 3, overflow = TextOverflow.Ellipsis) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Удалить", color = MaterialTheme.colorScheme.error, maxLines = 1) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена", maxLines = 1) } },
    )
}

/** Asks for the share format: Markdown or CSV. */
@Composable
fun shareFormatChooserDialog(onDismiss: () -> Unit, onMarkdown: () -> Unit, onCsv: () -> Unit) {
    // Cancel is the only way out besides picking a format; each format button runs its own
    // callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = asContent(EllipsisTextLambda("Поделиться заметками")),
        text = {
            Column {
                TextButton(onClick = onMarkdown, modifier = Modifier.fillMaxWidth()) { Text("Markdown (.md)", maxLines = 1) }
                TextButton(onClick = onCsv, modifier = Modifier.fillMaxWidth()) { Text("Таблица CSV (.csv)", maxLines = 1) }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Отмена", maxLines = 1) } },
    )
}

/** The sort choices, one chip each; the chosen one is selected. */
@Composable
fun notesSortRow(sort: NoteSortOrder, onChange: (NoteSortOrder) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chips follow the declaration order of NoteSortOrder. Only the entry equal to the
        // current sort is selected.
        for (order in NoteSortOrder.entries) {
            FilterChip(
                selected = order == sort,
                onClick = { onChange(order) },
                label = { SortOrderLabel(order).invoke(currentComposer, 0) },
            )
        }
    }
}

/** Hands a written notes file to the share sheet through the FileProvider; no app to take it gives a toast. */
private fun shareFile(context: Context, file: SuccessResult) {
    // The authority is the package name plus ".fileprovider". The file must lie under a path that
    // provider serves, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file.file)
    val share = Intent(Intent.ACTION_SEND).apply {
        type = file.mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without storage permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // NEW_TASK lets startActivity work when the context is not an Activity.
    val chooser = Intent.createChooser(share, file.title).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    // runCatching catches any failure of startActivity, such as no app to handle the intent, and
    // shows a toast instead.
    runCatching { context.startActivity(chooser) }
        .onFailure { Toast.makeText(context, "Нет приложения для открытия файла", Toast.LENGTH_SHORT).show() }
}
