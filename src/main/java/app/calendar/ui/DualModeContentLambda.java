/*
 * Holds the arguments for one of two composables and replays that call when invoked with a
 * composer. Kind 0 calls CalendarScreenKt.CalendarContent and kind 1 calls
 * MenuScreenKt.WeekOverviewDialog. Both kinds reuse the same generic fields, so a field's contents
 * depend on which constructor set kind. invoke casts each field back to the type that constructor
 * stored, then passes the composer and the adjusted changed flags.
 */
package app.calendar.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import menu.MenuData;
import menu.MenuScreenKt;

public final class DualModeContentLambda implements U0.e_2 {

    /**
     * Set to 0 by the calendar constructor and 1 by the menu constructor. invoke treats any value
     * other than 0 as the menu case.
     */
    public final int kind;

    public final Object header;
    public final Object items;
    public final boolean flag;
    public final Object modifier;
    public final U0.a_2 onFirst;
    public final U0.a_2 onSecond;
    public final U0.a_2 onThird;
    public final U0.c_2 onFourth;
    /**
     * In kind 0, content and footer hold the event-click and goal long-press callbacks; in kind 1
     * they hold onDismiss and onEditDish.
     */
    public final H0.e_2 content;
    public final H0.e_2 footer;
    public final int changedFlags;


    public DualModeContentLambda(CalendarData calendarData, List events, boolean isSubscribed, Modifier modifier, U0.a_2 onSubscribeClick, U0.a_2 onBackward, U0.a_2 onForward, U0.c_2 onDateSelected, U0.c_2 onEventClick, U0.c_2 onGoalLongPress, int changedFlags) {
        this.kind = 0;
        this.header = calendarData;
        this.items = events;
        this.flag = isSubscribed;
        this.modifier = modifier;
        this.onFirst = onSubscribeClick;
        this.onSecond = onBackward;
        this.onThird = onForward;
        this.onFourth = onDateSelected;
        this.content = onEventClick;
        this.footer = onGoalLongPress;
        this.changedFlags = changedFlags;
    }

    /**
     * The slots differ from the calendar constructor: items takes onNavigate, modifier takes
     * onTodayClick and onFourth takes onDeleteDish. The casts in the default branch must follow
     * this mapping, or a ClassCastException is thrown.
     */
    public DualModeContentLambda(MenuData data, boolean isVisible, U0.a_2 onDayClick, U0.a_2 onDateSelected, U0.a_2 onWeekNavigate, U0.a_2 onNavigate, U0.a_2 onTodayClick, U0.a_2 onDismiss, U0.e_2 onEditDish, U0.c_2 onDeleteDish, int changedFlags) {
        this.kind = 1;
        this.header = data;
        this.flag = isVisible;
        this.onFirst = onDayClick;
        this.onSecond = onDateSelected;
        this.onThird = onWeekNavigate;
        this.items = onNavigate;
        this.modifier = onTodayClick;
        this.content = onDismiss;
        this.footer = onEditDish;
        this.onFourth = onDeleteDish;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                CalendarData calendarData = (CalendarData) this.header;
                List events = (List) this.items;
                boolean isSubscribed = this.flag;
                Modifier modifier = (Modifier) this.modifier;
                U0.a_2 onSubscribeClick = this.onFirst;
                U0.a_2 onBackward = this.onSecond;
                U0.a_2 onForward = this.onThird;
                U0.c_2 onDateSelected = this.onFourth;
                U0.c_2 onEventClick = (U0.c_2) this.content;
                U0.c_2 onGoalLongPress = (U0.c_2) this.footer;
                // Bit 1 is ORed in before updateChangedFlags, the same as in the menu branch. For
                // example, stored flags of 0 become 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                // Arguments are passed in the order the calendar constructor received them, with
                // the composer taken from the first invoke argument.
                CalendarScreenKt.CalendarContent(calendarData, events, isSubscribed, modifier, onSubscribeClick, onBackward, onForward, onDateSelected, onEventClick, onGoalLongPress, (Composer) obj, updateChangedFlags);
                return H0.C_2.a;
            }
            default: {
                MenuData data = (MenuData) this.header;
                boolean isVisible = this.flag;
                U0.a_2 onDayClick = this.onFirst;
                U0.a_2 onDateSelected = this.onSecond;
                U0.a_2 onWeekNavigate = this.onThird;
                // items and modifier are read as callbacks here, not as a list and a Modifier.
                U0.a_2 onNavigate = (U0.a_2) this.items;
                U0.a_2 onTodayClick = (U0.a_2) this.modifier;
                U0.a_2 onDismiss = (U0.a_2) this.content;
                U0.e_2 onEditDish = (U0.e_2) this.footer;
                U0.c_2 onDeleteDish = this.onFourth;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                MenuScreenKt.WeekOverviewDialog(data, isVisible, onDayClick, onDateSelected, onWeekNavigate, onNavigate, onTodayClick, onDismiss, onEditDish, onDeleteDish, (Composer) obj, updateChangedFlags);
                return H0.C_2.a;
            }
        }
    }
}
