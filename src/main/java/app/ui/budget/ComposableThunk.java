/*
 * Holds the arguments of one of three composable calls and replays them when Compose invokes it
 * with a Composer and a changed mask. Kind 0 feeds BudgetScreenKt.payDebtDialog, kind 1 feeds
 * CalendarScreenKt.DayEventsSheet and kind 2 feeds SearchScreenKt.searchField. Each constructor
 * sets kind and spreads its values over the shared fields subject, text and extra, whose runtime
 * types therefore change with kind. invoke casts them back in the same arrangement.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.calendar.ui.CalendarScreenKt;
import app.search.SearchScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import ru.drabetra.klubochek.data.models.Debt;

public final class ComposableThunk implements Function2 {
    /**
     * Fixed by the constructor that ran; any value other than 0 or 1 reaches the search-field
     * branch.
     */
    public final int kind;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function0 onCancel;
    /**
     * Flags captured at construction; invoke sets bit 0 and passes the result through
     * updateChangedFlags, so a stored 6 becomes 7.
     */
    public final int changedFlags;
    public final Object subject;
    public final Object text;
    public final Object extra;

    /**
     * Debt dialog: subject is the Debt, text and extra are the two strings, and the three
     * callbacks go into onChange, onConfirm and onCancel.
     */
    public ComposableThunk(Debt debt, String str, String str2, Function1 oneArgFunction, Function0 zeroArgFunction, Function0 zeroArgFunction2, int i) {
        this.kind = 0;
        this.subject = debt;
        this.text = str;
        this.extra = str2;
        this.onChange = oneArgFunction;
        this.onConfirm = zeroArgFunction;
        this.onCancel = zeroArgFunction2;
        this.changedFlags = i;
    }

    /**
     * Day sheet: subject is the LocalDate, text the List and extra the Map; the first Function0
     * goes into onConfirm and the second into onCancel.
     */
    public ComposableThunk(LocalDate localDate, List list, Map map, Function0 zeroArgFunction, Function1 oneArgFunction, Function0 zeroArgFunction2, int i) {
        this.kind = 1;
        this.subject = localDate;
        this.text = list;
        this.extra = map;
        this.onConfirm = zeroArgFunction;
        this.onChange = oneArgFunction;
        this.onCancel = zeroArgFunction2;
        this.changedFlags = i;
    }

    /**
     * Search field: text is the query string, subject the FocusRequester and extra the Modifier.
     */
    public ComposableThunk(String str, Function1 oneArgFunction, Function0 zeroArgFunction, Function0 zeroArgFunction2, FocusRequester focusRequester, Modifier modifier, int i) {
        this.kind = 2;
        this.text = str;
        this.onChange = oneArgFunction;
        this.onConfirm = zeroArgFunction;
        this.onCancel = zeroArgFunction2;
        this.subject = focusRequester;
        this.extra = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BudgetScreenKt.payDebtDialog((Debt) this.subject, (String) this.text, (String) this.extra, this.onChange, this.onConfirm, this.onCancel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // onConfirm, onChange and onCancel reach DayEventsSheet in the order the day-sheet
                // constructor received them, so this call and that constructor must stay in step.
                CalendarScreenKt.DayEventsSheet((LocalDate) this.subject, (List) this.text, (Map) this.extra, this.onConfirm, this.onChange, this.onCancel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FocusRequester focusRequester = (FocusRequester) this.subject;
                Modifier modifier = (Modifier) this.extra;
                // The FocusRequester and Modifier come out of subject and extra, matching the
                // search-field constructor's assignments.
                SearchScreenKt.searchField((String) this.text, this.onChange, this.onConfirm, this.onCancel, focusRequester, modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
