package app.calendar.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.data.models.Event

/** Действия над событием из [item]; [action] выбирает, какое из них выполнить. */
class CalendarEventAction(
    private val viewModel: CalendarViewModel,
    private val item: EventItem,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The event is read at tap time, before the coroutine starts.
                val event = item.event
                viewModel.viewModelScope.launch { viewModel.duplicateEvent(event) }
            }
            1 -> {
                val event = item.event
                viewModel.viewModelScope.launch { viewModel.cancelEvent(event) }
            }
            2 -> {
                val event = item.event
                viewModel.viewModelScope.launch { viewModel.restoreEvent(event) }
            }
            else -> {
                // Any other action only stores id and title for a confirmation step; no request
                // starts here.
                val event = item.event
                viewModel.eventToConfirm.value = Pair(event.id, event.title)
            }
        }
    }
}

/** A row of an event list: the event it shows. */
data class EventItem(val event: Event)
