package app.session

import app.calendar.ui.EventEditViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the session for the calendar: the first state only is remembered; a later signed-in
 * state for another user or family reloads the calendar.
 */
class SessionStateCollector(
    private val isFirst: Ref.BooleanRef,
    private val last: Ref.ObjectRef<Any?>,
    private val viewModel: EventEditViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key = (value as? Authenticated)?.me?.let { me -> me.user?.id to me.activeFamily?.id }
        if (isFirst.element) {
            isFirst.element = false
        } else if (key != null && key != last.element) {
            viewModel.loadEvents(false)
        }
        last.element = key
    }
}
