/*
 * Holds every argument of one DayCell call. When invoked with a composer, it calls DayCell again
 * with the same values, so a recompose scope can rerun that cell alone.
 */
package app.calendar.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public final class CalendarRecomposeLambda implements U0.e_2 {
    public final LocalDate date;
    public final boolean showHeader;
    public final boolean showWeekdays;
    public final boolean showEvents;
    public final List events;
    public final Map eventsByDay;
    public final U0.a_2 onDayClick;
    /**
     * Changed mask from the DayCell call being replayed. It is reused on every replay instead of
     * the mask handed to invoke.
     */
    public final int changedFlags;
    public CalendarRecomposeLambda(LocalDate date, boolean showHeader, boolean showWeekdays, boolean showEvents, List eventList, Map eventsByDay, U0.a_2 onDayClick, int changedFlags) {
        this.date = date;
        this.showHeader = showHeader;
        this.showWeekdays = showWeekdays;
        this.showEvents = showEvents;
        this.events = eventList;
        this.eventsByDay = eventsByDay;
        this.onDayClick = onDayClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The changed argument given to invoke is unboxed and dropped. The captured mask gets bit
        // 0 set and then goes through updateChangedFlags; for example, a captured 6 enters as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments keep the order of the original call, and the composer goes before the flags,
        // as DayCell's signature expects.
        CalendarScreenKt.DayCell(this.date, this.showHeader, this.showWeekdays, this.showEvents, this.events, this.eventsByDay, this.onDayClick, composer, changedFlags);
        return H0.C_2.a;
    }
}
