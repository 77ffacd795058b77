/*
 * Renders one lazy-list item per call and picks one of three layouts by the kind code: a
 * navigation tile for 0, a calendar day cell for 1, or a task list entry for anything else. The
 * untyped state, lookup and onSelect slots are cast differently for each kind, so the caller must
 * pass values that match the kind. Click handlers are built inside remember, so they are reused
 * across recompositions while their keys stay equal.
 */
package app.ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.calendar.ui.CalendarData
import app.calendar.ui.DayCell
import app.http2.ActionCallback
import androidx.navigation.NavController as ListState
import app.ui.tasks.Header as DateHeaderItem
import app.ui.tasks.DueGroupHeader
import app.ui.tasks.TaskActionCallback2
import app.ui.tasks.TaskCard
import app.ui.tasks.TaskItem
import app.ui.tasks.BudgetState as TaskListEntry
import java.time.LocalDate
import java.time.YearMonth
import ru.drabetra.klubochek.data.models.EventCategoryDto
import ru.drabetra.klubochek.data.models.Task

/**
 * items is read at the index passed to invoke, so it must cover every index the list asks for. The
 * scope argument is never read.
 */
class ActionLambda(
    private val items: List<*>,
    private val state: Any?,
    private val lookup: Any?,
    private val onSelect: Any?,
    private val kind: Int
) : @Composable (Any?, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        // Any kind other than 0 or 1 falls through to the task branch.
        when (kind) {
            0 -> {
                val item = items[index] as NavItem
                val title = stringResource(id = item.labelRes)
                val code = state as String
                val lst = lookup as ListState
                val onSelected = remember(item, code, lst) {
                    TabSelectAction(item, code, lst, onSelect as MutableState<Boolean>)
                }
                moreTile(label = title, icon = item.icon, onClick = onSelected)
            }
            1 -> {
                val day = items[index] as LocalDate
                // LocalDate.now() is read again on every composition and uses the system default
                // time zone.
                val isToday = day == LocalDate.now()
                val ym = YearMonth.from(day)
                val cd = state as CalendarData
                // A day from a neighbouring month, such as 31 March shown in an April grid, gives
                // isCurrent false.
                val isCurrent = ym == cd.month
                val isSelected = day == cd.selectedDate
                // Days with no entry in the events map get an empty list instead of null.
                val entries = cd.events[day] ?: emptyList()
                val eventsMap = lookup as Map<String, EventCategoryDto>
                val onSelectVal = onSelect as (LocalDate) -> Unit
                // The handler is rebuilt only when the callback or the day changes.
                val onClick = remember(onSelectVal, day) { ActionCallback(kind = 4, arg = onSelectVal, receiver = day) }
                DayCell(date = day, selected = isSelected, inMonth = isCurrent, isToday = isToday, dayEvents = entries, categoriesByKey = eventsMap, onClick = onClick as () -> Unit)
            }
            else -> {
                val entry = items[index] as TaskListEntry
                // Entries that are neither a header nor a task item render nothing.
                when (entry) {
                    is DateHeaderItem -> DueGroupHeader(date = entry, today = state as LocalDate)
                    is TaskItem -> {
                        val task = entry.task
                        // A tap goes through lookup with code 0, and a long press goes through
                        // onSelect with code 1. Both are keyed on the entry.
                        val onEdit = remember(lookup, entry) { TaskActionCallback2(lookup as (Task) -> Unit, entry, 0) }
                        val onDel = remember(onSelect, entry) { TaskActionCallback2(onSelect as (Task) -> Unit, entry, 1) }
                        TaskCard(task = task, onClick = onEdit as () -> Unit, onLongClick = onDel as () -> Unit)
                    }
                }
            }
        }
    }
}
