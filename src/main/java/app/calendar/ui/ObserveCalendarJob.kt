package app.calendar.ui

import app.session.SessionStateCollector
import kotlin.jvm.internal.Ref

internal class ObserveCalendarJob(private val viewModel: CalendarViewModel) {

    /**
     * The Nothing return type means this never returns normally; it ends only by cancellation or
     * an exception.
     */
    suspend operator fun invoke(): Nothing {
        // Shared with the collector: the last seen value and whether the first emission is pending.
        val lastValue = Ref.ObjectRef<Any?>()
        val isFirstEmission = Ref.BooleanRef()
        isFirstEmission.element = true
        viewModel.session.authState.collect(SessionStateCollector(isFirstEmission, lastValue, viewModel))
    }
}
