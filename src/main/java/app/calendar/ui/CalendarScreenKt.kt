/*
 * Draws a month calendar screen: a Monday-first grid of day cells with category stripes, a bottom
 * sheet listing the selected day's events, an event editor dialog, calendar feed dialogs and a
 * share dialog. CalendarScreen is the only part that reads the view model's state flows. It passes
 * plain values and lambdas down to CalendarContent, MonthGrid, DayCell and the sheet, and every
 * user action goes back up as a view model call. The view model then changes its flows and the
 * screen recomposes. The type of dialogState, feedState and shareRequest decides which dialogs are
 * on screen. The lower composables keep no state of their own, except the reissue confirmation
 * flag.
 */
@file:JvmName("CalendarScreenKt")

package app.calendar.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.scaffold.klubochekScaffold as AppScaffold
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.ui.draw.clip
import androidx.navigation.NavHostController as AppNavigator
import app.format.SuccessResult as Loaded
import app.model2.Role2 as FamilyRole
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.MeResponse
import app.remote.EntityKind as ShareTarget
import sharing.ShareDialog

@JvmField
val monthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("LLLL yyyy", Locale("ru"))
/**
 * MMMM is the format (in-context) month form, which follows the day number here. EEEE adds the
 * full weekday name. The pattern is used for the header of the day sheet.
 */
val dayHeaderFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM, EEEE", Locale("ru"))
/**
 * Twenty-four-hour hours and minutes in the Russian locale.
 */
val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale("ru"))

/**
 * Screen entry point. It takes an explicit view model when one is passed, for example in previews
 * or tests, and otherwise asks Hilt for one scoped to the current navigation entry.
 */
@Composable
fun CalendarScreen(
    me: MeResponse,
    nav: AppNavigator,
    viewModel: CalendarViewModel? = null
) {
    // The local val shadows the nullable parameter, so the rest of the function always works with
    // a non-null view model.
    val viewModel: CalendarViewModel = viewModel ?: hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    val feedState by viewModel.feedState.collectAsState()
    val isBusy by viewModel.isBusy.collectAsState()
    val shareRequest by viewModel.shareRequest.collectAsState()
    val isSaving by viewModel.savingState.collectAsState()
    // A user without a family gets an empty member list, so the editor still receives a list.
    val members = me.family?.members ?: emptyList()
    val context = LocalContext.current
    // Content description of the calendar feed action
    val feedButtonLabel = stringResource(2131624084)

    // Child status is the role of the family member whose user id equals the current user's id.
    // With no family, or no matching member, it is false. It is recomputed only when a different
    // MeResponse instance arrives.
    val isChild = remember(me) {
        val familyMember = (me.family?.members ?: emptyList()).firstOrNull { it.user?.id == me.user?.id }
        familyMember?.role == FamilyRole.CHILD
    }

    // The effect is keyed on the whole feed state, so it re-runs on every change. It only acts
    // when the new state is FeedError: it shows the message and then dismisses, so the error is
    // not left as the current feed state.
    LaunchedEffect(feedState) {
        val error = feedState as? FeedError
        if (error != null) {
            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            viewModel.dismissFeedDialog()
        }
    }

    val toastMessage by viewModel.toastMessage.collectAsState()
    // Clearing the message after showing it sets the key back to null. A later message with the
    // same text then changes the key again and shows a new toast.
    LaunchedEffect(toastMessage) {
        val message = toastMessage
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.clearToastMessage()
        }
    }

    // Falls back to the built-in categories until the calendar is loaded
    val categories = (uiState as? Loaded<CalendarData>)?.data?.categories ?: defaultCategories

    // The feed action is built only for non-child users. The add button is always shown and opens
    // a new-event dialog through the view model.
    AppScaffold(
        title = "Календарь",
        navController = nav,
        actions = {
            if (!isChild) {
                // The current feed state is passed back with the click, so the view model can
                // choose what to do from the state it last published.
                IconButton(onClick = { viewModel.onFeedClick(feedState) }) {
                    Icon(Icons.Default.DateRange, contentDescription = feedButtonLabel)
                }
            }
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { viewModel.startNewEvent() }) {
                // Null content description: the icon is announced only through the button.
                Icon(Icons.Default.Add, contentDescription = null)
            }
        },
        content = { padding ->
            val data = (uiState as? Loaded<CalendarData>)?.data
            if (data != null) {
                // The resolved categories list (loaded or default) goes in as events.
                // CalendarContent turns it into a key lookup for the colours and icons.
                CalendarContent(
                    data = data,
                    events = categories,
                    isProcessing = isBusy,
                    modifier = Modifier.padding(padding),
                    onPrevious = { viewModel.previousMonth() },
                    onNext = { viewModel.nextMonth() },
                    onToday = { viewModel.goToToday() },
                    onDayClick = { viewModel.onDayClick(it) },
                    onEventClick = { viewModel.openEvent(it) },
                    onDateSelected = { viewModel.selectDate(it) }
                )
            } else {
                // Any uiState other than Loaded shows the spinner, so states that are not loading
                // still land here.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    )

    // At most one event editor is shown, chosen by the dialog state type. DialogHidden draws
    // nothing.
    when (val dialog = dialogState) {
        DialogHidden -> Unit
        is EventDialogCreate -> {
            val draft = dialog.draft
            // Create mode has no existing event, so onDelete is null and no series, comment,
            // participant or share callbacks are passed.
            EventEditorDialog(
                isEdit = false,
                draft = draft,
                isChild = isChild,
                categories = categories,
                isSaving = isSaving,
                onSave = { updated, notify -> viewModel.createEvent(updated, notify) },
                onDelete = null,
                error = dialog.error,
                members = members,
                myUserId = me.user?.id,
                onCreateCategory = CalendarCategoryCreator(viewModel),
                onDeleteCategory = CalendarCallbackAction(viewModel, 1),
                onDismiss = { viewModel.closeEventDialog() }
            )
        }
        is EventDialogEdit -> {
            // Edit mode. The draft holds the editable copy, and event is the stored event that the
            // series, delete, duplicate and share actions work on.
            val draft = dialog.draft
            val event = dialog.event
            val isRecurring = event.isRecurring
            // The first occurrence carries the id of the whole series
            val isSeriesRoot = event.isRecurring && event.seriesId == event.id
            // Participants come from the stored event, not from the draft.
            val participants = event.participants
            // Series deletion is only offered for recurring events. A single event gets null.
            val onDeleteSeries: (() -> Unit)? = if (event.isRecurring) {
                { viewModel.deleteSeries(dialog.event) }
            } else {
                null
            }
            // Detaching one occurrence makes sense only inside a series, so non-recurring events
            // get null here too.
            val onDetachOccurrence: (() -> Unit)? = if (event.isRecurring) {
                { viewModel.detachOccurrence(dialog.event) }
            } else {
                null
            }
            // Navigation requests from inside the editor go straight to the NavHostController, not
            // through the view model.
            EventEditorDialog(
                isEdit = true,
                draft = draft,
                isChild = isChild,
                categories = categories,
                isSaving = isSaving,
                isRecurring = isRecurring,
                isSeriesRoot = isSeriesRoot,
                participants = participants,
                onNavigate = { route -> nav.navigate(route) },
                onSave = { updated, notify -> viewModel.updateEvent(updated, notify) },
                onDelete = { viewModel.deleteEvent(dialog.event) },
                onDeleteSeries = onDeleteSeries,
                onDuplicate = { viewModel.duplicateEvent(dialog.event) },
                onDetachOccurrence = onDetachOccurrence,
                onRespond = { eventId, userId, status -> viewModel.setParticipantStatus(eventId, userId, status) },
                onComment = { eventId, text -> viewModel.addComment(eventId, text) },
                event = event,
                error = dialog.error,
                members = members,
                myUserId = me.user?.id,
                onDeleteTail = { viewModel.deleteSeriesTail(dialog.event) },
                onCancelEvent = { viewModel.cancelEvent(dialog.event) },
                onRestoreEvent = { viewModel.restoreEvent(dialog.event) },
                onShare = { viewModel.shareEvent(dialog.event) },
                onCreateCategory = CalendarCategoryCreator(viewModel),
                onDeleteCategory = CalendarCallbackAction(viewModel, 1),
                onDismiss = { viewModel.closeEventDialog() }
            )
        }
    }

    // The feed dialogs are separate from the event dialog. A FeedCreated state shows the new feed
    // URL, and closing it asks the view model to dismiss the feed state.
    val createdFeed = feedState as? FeedCreated
    if (createdFeed != null) {
        CalendarFeedDialog(
            feedUrl = createdFeed.feedUrl,
            createdAt = createdFeed.createdAt,
            onDismiss = { viewModel.dismissFeedDialog() }
        )
    }

    // A FeedActive state shows the status dialog. Reissue and revoke are forwarded to the view
    // model.
    val activeFeed = feedState as? FeedActive
    if (activeFeed != null) {
        CalendarFeedActiveDialog(
            createdAt = activeFeed.createdAt,
            lastFetchedAt = activeFeed.lastFetchedAt,
            onDismiss = { viewModel.dismissFeedDialog() },
            onReissue = { viewModel.reissueFeed() },
            onRevoke = { viewModel.revokeFeed() }
        )
    }

    // The share request is read into a local val so that smart cast works on the delegated state.
    // Only its second and third components are handed to the dialog, with the event target type
    // and the view model's share repository.
    val share = shareRequest
    if (share != null) {
        ShareDialog(
            ShareTarget.EVENT,
            share.second,
            share.third,
            viewModel.shareRepository,
            onDismiss = { viewModel.dismissShare() }
        )
    }
}

/**
 * Lays out six weeks of days and, when a date is selected, the bottom sheet for that date.
 */
@Composable
fun MonthGrid(
    data: CalendarData,
    categoriesByKey: Map<String, EventCategoryDto>,
    onDayClick: (LocalDate) -> Unit,
    onEventClick: (Event) -> Unit,
    onDateSelected: (LocalDate) -> Unit
) {
    // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so subtracting value minus 1 days goes
    // back to the Monday of that week. If the 1st is a Wednesday (3), the grid starts 2 days
    // earlier. If it is a Sunday (7), it starts 6 days earlier.
    val firstDayOfMonth = data.month.atDay(1)
    val firstCellDate = firstDayOfMonth.minusDays((firstDayOfMonth.dayOfWeek.value - 1).toLong())

    // Six full weeks starting on the Monday on or before the 1st
    val days = (0 until 6 * 7).map { index ->
        firstCellDate.plusDays(index.toLong())
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(7),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // 42 cells always cover the month: the largest lead-in is 6 days, and 6 + 31 = 37 ≤ 42.
        // Days outside the month fill the rest and are drawn dimmed.
        items(days) { date ->
            val inMonth = date.month == data.month.month
            // LocalDate.now() is read for each cell on every recomposition, using the system
            // default zone. Days with no entry in eventsByDate get an empty list.
            DayCell(
                date = date,
                selected = date == data.selectedDate,
                inMonth = inMonth,
                isToday = date == LocalDate.now(),
                dayEvents = data.eventsByDate[date] ?: emptyList(),
                categoriesByKey = categoriesByKey,
                onClick = { onDayClick(date) }
            )
        }
    }

    // The sheet is composed whenever selectedDate is non-null, so closing it depends on the view
    // model clearing the selection. Dismissing passes the same date back to onDayClick. The other
    // sheet button passes it to onDateSelected.
    data.selectedDate?.let { date ->
        val dayEvents = data.eventsByDate[date] ?: emptyList()
        DayEventsSheet(
            date = date,
            events = dayEvents,
            eventColors = categoriesByKey,
            onDismiss = { onDayClick(date) },
            onEventClick = onEventClick,
            onCloseClick = { onDateSelected(date) }
        )
    }
}

/**
 * Status dialog for an existing feed subscription, with a second confirmation dialog for
 * reissuing.
 */
@Composable
fun CalendarFeedActiveDialog(
    createdAt: String?,
    lastFetchedAt: String?,
    onDismiss: () -> Unit,
    onReissue: () -> Unit,
    onRevoke: () -> Unit
) {
    // The confirmation flag lives only in this composition. It starts false each time the dialog
    // enters composition.
    var confirmReissue by remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Подписка активна") },
        text = {
            CalendarFeedActiveContent(createdAt, lastFetchedAt)()
        },
        confirmButton = {
            Row {
                // Reissuing goes through a confirmation dialog first. onReissue runs only from its
                // confirm button.
                TextButton(onClick = { confirmReissue = true }, content = { ReissueButtonLabel(this) })
                // Done only closes the dialog and leaves the subscription as it is.
                TextButton(onClick = onDismiss) { Text("Готово") }
            }
        },
        dismissButton = {
            TextButton(onClick = onRevoke, content = { ErrorButtonLabel(this) })
        }
    )

    // The confirmation is drawn as a second AlertDialog on top of the status dialog, which stays
    // composed underneath. Cancel and outside taps only clear the flag.
    if (confirmReissue) {
        AlertDialog(
            onDismissRequest = { confirmReissue = false },
            title = { ReissueAddressTextLambda.INSTANCE.invoke(currentComposer, 0) },
            text = { SwitchComposableLambda.ADDRESS_TEXT.invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmReissue = false
                        onReissue()
                    }, content = { ReissueButtonLabel(this) }
                )
            },
            dismissButton = { TextButton(onClick = { confirmReissue = false }) { Text("Отмена") } }
        )
    }
}

/**
 * Dialog shown right after a feed is created. It offers to open the feed URL in another app, send
 * it, or copy it.
 */
@Composable
fun CalendarFeedDialog(
    feedUrl: String,
    createdAt: String?,
    onDismiss: () -> Unit
) {
    // The context is captured here because startActivity and the share actions need it inside
    // click lambdas, where composition locals cannot be read.
    val context = LocalContext.current

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Подписка на календарь") },
        text = {
            CalendarFeedDialogContent(createdAt, feedUrl)()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    runCatching {
                        // ACTION_VIEW lets the system choose an app for the URL's scheme.
                        // runCatching swallows the failure when no app can handle it, so the tap
                        // then does nothing visible and the dialog stays open.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(feedUrl)))
                    }
                }
            ) { Text("Подписаться") }
        },
        dismissButton = {
            Row {
            // This action leaves the dialog open. Only the copy action below also dismisses it.
            TextButton(onClick = { ShareClickAction(context, feedUrl, 1).invoke() }) { with(SendButtonLabel) { invoke() } }
            // The copy action runs first and then closes the dialog.
            TextButton(
                onClick = {
                    ShareClickAction(context, feedUrl, 0).invoke()
                    onDismiss()
                }
            ) { Text("Копировать") }
            }
        }
    )
}

/**
 * One square grid cell. The day number badge sits above up to four category stripes.
 */
@Composable
fun DayCell(
    date: LocalDate,
    selected: Boolean,
    inMonth: Boolean,
    isToday: Boolean,
    dayEvents: List<Event>,
    categoriesByKey: Map<String, EventCategoryDto>,
    onClick: () -> Unit
) {
    // Saturday and Sunday numbers are drawn in the error colour, unless an earlier rule in the
    // colour choice below applies.
    val isWeekend = date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY
    // fontScale is the user's system text size factor.
    val fontScale = LocalDensity.current.fontScale
    val baseSize = 20.dp
    // Day number badge grows with the font scale, but only up to 1.4x
    val badgeSize = fontScale.coerceIn(1f, 1.4f) * baseSize
    val shape = RoundedCornerShape(10.dp)
    // Today is marked with a light primary tint and a 1dp primary border. Other days have neither.
    val background = if (isToday) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else Color.Transparent
    val border = if (isToday) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null

    // aspectRatio(1f) keeps the cell square within its grid column width.
    Surface(
        modifier = Modifier
            .aspectRatio(1f)
            .clickable(onClick = onClick),
        shape = shape,
        color = background,
        border = border
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the selected date gets a filled primary circle behind its number.
            Box(
                modifier = Modifier
                    .size(badgeSize)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Today's number is also bold. null font weight keeps the style's own weight.
                Text(
                    text = date.dayOfMonth.toString(),
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = if (isToday) FontWeight.Bold else null,
                    color = when {
                        // The order matters: selection beats everything, then out-of-month
                        // dimming, then the weekend colour. A selected Saturday is drawn
                        // onPrimary, and an out-of-month Sunday is dimmed, not red.
                        selected -> MaterialTheme.colorScheme.onPrimary
                        !inMonth -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                        isWeekend -> MaterialTheme.colorScheme.error
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                )
            }
            // A small gap separates the number badge from the stripes.
            Spacer(modifier = Modifier.height(2.dp))
            // Stripes are thin bars, one per distinct category of the day, up to four.
            StripesRow(dayEvents, categoriesByKey)
        }
    }
}

/**
 * Modal sheet listing one day's events. It is opened fully because partial expansion is skipped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayEventsSheet(
    date: LocalDate,
    events: List<Event>,
    eventColors: Map<String, EventCategoryDto>,
    onDismiss: () -> Unit,
    onEventClick: (Event) -> Unit,
    onCloseClick: () -> Unit
) {
    // Swiping the sheet away or tapping outside it both call onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The header uses the module-level day formatter, so it shows the day, the month in
            // format form and the weekday.
            Text(date.format(dayHeaderFormatter))

            // Events are listed in the order they arrive in the list, with no sorting here.
            events.forEach { event ->
                EventRow(event, eventColors, onClick = { onEventClick(event) })
            }

            // This button calls onCloseClick, which MonthGrid wires to onDateSelected for the same
            // date.
            TextButton(onClick = onCloseClick) { CalendarAddButtonContent() }
            // The explicit close button shares onDismiss with the swipe-away gesture.
            TextButton(onClick = onDismiss) { Text("Закрыть") }
        }
    }
}

/**
 * Row for one event: category dot, category icon, title, and start time.
 */
@Composable
fun EventRow(
    event: Event,
    eventColors: Map<String, EventCategoryDto>,
    onClick: () -> Unit
) {
    // A category key missing from the map gives null, which falls back to the default pin icon and
    // to whatever categorySelectorColor returns for a null colour.
    val category = eventColors[event.category]
    val color = categorySelectorColor(category?.color)
    val icon = category?.icon ?: "📌"

    val shape = RoundedCornerShape(8.dp)
    val surfaceColor = MaterialTheme.colorScheme.surfaceVariant

    // The whole row is clickable and reports the event back through onClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = shape,
        color = surfaceColor
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 10dp dot in the category colour.
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(color, CircleShape)
            )
            Text(icon)
            // weight(1f) lets the title take the remaining width, so the time stays at the right
            // edge.
            Text(event.title, modifier = Modifier.weight(1f))
            // The start time goes through formatEventTime, so a string that cannot be parsed is
            // shown raw.
            Text(
                text = formatEventTime(event.startAt),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Month title between previous and next arrows, with a today shortcut aligned to the end on its
 * own row.
 */
@Composable
fun MonthHeader(
    month: YearMonth,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onToday: () -> Unit
) {
    // Two rows: navigation with the title, then the today button.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The arrows are plain text glyphs inside icon buttons.
            IconButton(onClick = onPrevious) { Text("<") }
            // The month name is capitalised so the title starts with an upper-case letter whatever
            // case the formatter returns. One line with an ellipsis keeps a long name from pushing
            // the arrows out.
            Text(
                month.format(monthYearFormatter).replaceFirstChar { it.uppercase() },
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // onNext only forwards the tap. How the month changes is up to the caller.
            IconButton(onClick = onNext) { Text(">") }
        }
        // Arrangement.End places the today button at the row's end.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Today navigation is passed to the caller's onToday.
            TextButton(onClick = onToday) {
                Text(text = "Сегодня")
            }
        }
    }
}

/**
 * Small tinted label with a fixed text, drawn on a tertiary colour at 18% opacity.
 */
@Composable
fun PersonalBadge() {
    // The rounded surface gives the label its tinted pill background.
    Surface(
        shape = RoundedCornerShape(6.dp),
        color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.18f)
    ) {
        // labelSmall with tight padding keeps the badge compact.
        Text(
            text = "Личное",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Colour bars for one day cell.
 */
@Composable
fun StripesRow(
    events: List<Event>,
    categoriesByKey: Map<String, EventCategoryDto>
) {
    // At most four stripes, one per distinct category of the day
    val colors = remember(events, categoriesByKey) {
        // distinct() keeps the first appearance of each category. So with categories a, b, a, c,
        // d, e the stripes are a, b, c, d, and e is dropped. An empty event list draws nothing.
        events.map { it.category }
            .distinct()
            .take(4)
            .map { categorySelectorColor(categoriesByKey[it]?.color) }
    }
    // Stripes stack vertically with 2dp spacing, each filling the cell width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Each bar is 3dp tall with slightly rounded ends.
        colors.forEach { color ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color)
            )
        }
    }
}

/**
 * Row of short weekday names, Monday first, matching the column order of MonthGrid.
 */
@Composable
fun WeekDaysHeader() {
    // The fixed Monday-to-Sunday list does not depend on the device's first-day-of-week setting,
    // so it always matches the grid's Monday start.
    val days = remember { listOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY) }
    // Horizontal padding is applied once around the whole row.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Each name gets weight(1f), so the seven labels split the row evenly like the grid's
        // seven columns.
        days.forEach { d ->
            val isWeekend = d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY
            // labelMedium matches the size of the day numbers.
            val style = MaterialTheme.typography.labelMedium
            val color = if (isWeekend) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
            // Short Russian weekday names are capitalised on their first letter.
            Text(
                text = d.getDisplayName(java.time.format.TextStyle.SHORT, Locale("ru")).replaceFirstChar { it.uppercase() },
                modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                color = color,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        }
    }
}

/**
 * Stacks the month header, the weekday row and the grid. A translucent scrim is drawn over the
 * grid while isProcessing is true.
 */
@Composable
fun CalendarContent(
    data: CalendarData,
    events: List<EventCategoryDto>,
    isProcessing: Boolean,
    modifier: Modifier,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onToday: () -> Unit,
    onDayClick: (LocalDate) -> Unit,
    onEventClick: (Event) -> Unit,
    onDateSelected: (LocalDate) -> Unit
) {
    // The lookup is rebuilt only when the category list changes. If two categories share a key,
    // associateBy keeps the last one.
    val categoriesByKey = remember(events) {
        events.associateBy { it.key }
    }
    // The caller's modifier carries the scaffold padding, and fillMaxSize is added on top of it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header callbacks are forwarded unchanged.
        MonthHeader(
            month = data.month,
            onPrevious = onPrevious,
            onNext = onNext,
            onToday = onToday
        )
        // The weekday row sits between the header and the grid.
        WeekDaysHeader()

        // The Box lets the scrim overlap the grid. Children are drawn in order, so the scrim
        // appears on top.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The grid also composes the day sheet when a date is selected.
            MonthGrid(
                data = data,
                categoriesByKey = categoriesByKey,
                onDayClick = onDayClick,
                onEventClick = onEventClick,
                onDateSelected = onDateSelected
            )
            // The overlay is a full-size surface with 20% scrim colour and no content.
            if (isProcessing) {
                // It is only composed while processing, so the grid is shown without it otherwise.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.2f)
                ) {
                }
            }
        }
    }
}

/**
 * Turns an ISO instant string into a Russian day, short month and time in the device's default
 * zone. Instant.parse needs an offset or a Z suffix, so a local date-time without a zone fails to
 * parse.
 */
fun formatEventTime(iso: String): String {
    // A new formatter is built on every call.
    return try {
        Instant.parse(iso)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("d MMM, HH:mm", Locale("ru")))
    } catch (e: Exception) {
        // Any parse or format failure returns the input unchanged, so the row still shows
        // something rather than crashing.
        iso
    }
}
