/*
 * Zero-argument callback that writes to one Compose MutableState, with actionId choosing what is
 * written. Most ids store a constant true, false or null. A few rebuild a BudgetUiState or an
 * EventForm from the current value. One class thus serves many callers, each constructed with its
 * own state and id. Calling invoke is the only step; it returns Unit, and the write makes readers
 * of that state recompose.
 */
package app.ui.budget;

import androidx.compose.runtime.MutableState;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.calendar.ui.CalendarScreenKt;
import app.calendar.ui.EventEditDialogKt;
import app.calendar.ui.EventForm;
import app.functions.ZeroArgFunction;
import app.model2.Scope;
import app.model2.TransactionType;
import kotlin.Unit;
import ru.drabetra.klubochek.data.models.TransactionType$Companion;

public final class FilterStateCallback implements ZeroArgFunction {
    /**
     * actionId must match the type held in state: ids 6 to 9 cast the value to BudgetUiState and
     * id 25 casts it to EventForm, so a mismatch throws ClassCastException inside invoke.
     */
    public final int actionId;
    /**
     * The state is owned outside this class; invoke always writes it and reads it only in the copy
     * cases.
     */
    public final MutableState state;

    public FilterStateCallback(MutableState state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Any id outside 0 to 28 falls through to default and writes false, so an unknown id does
        // not throw.
        switch (this.actionId) {
            case 0:
                mutableState.setValue(true);
                return unit;
            case 1:
                mutableState.setValue(false);
                return unit;
            case 2:
                mutableState.setValue(true);
                return unit;
            case 3:
                mutableState.setValue(false);
                return unit;
            case 4:
                DateTimeFormatter dateTimeFormatter = TransactionEditDialogKt.dateFormatter;
                mutableState.setValue(false);
                return unit;
            case 5:
                DateTimeFormatter dateTimeFormatter2 = TransactionEditDialogKt.dateFormatter;
                mutableState.setValue(false);
                return unit;
            case 6:
                // Switch to expense; keep the category only if it is an expense category.
                List list = CategoryLists.incomeCategories;
                TransactionType transactionType = TransactionType.EXPENSE;
                TransactionType$Companion transactionType$Companion = TransactionType.Companion;
                List list2 = CategoryLists.expenseCategories;
                DateTimeFormatter dateTimeFormatter3 = TransactionEditDialogKt.dateFormatter;
                // Example: the current category "Продукты" is in expenseCategories, so copy is
                // called with mask 510 and a null category argument. "Зарплата" is not, so copy
                // receives "" as the category with mask 506.
                mutableState.setValue(list2.contains(((BudgetUiState) mutableState.getValue()).category) ? BudgetUiState.copy((BudgetUiState) mutableState.getValue(), transactionType, null, null, null, null, null, null, null, false, 510) : BudgetUiState.copy((BudgetUiState) mutableState.getValue(), transactionType, null, "", null, null, null, null, null, false, 506));
                return unit;
            case 7:
                // Switch to income; keep the category only if it is an income category.
                List list3 = CategoryLists.incomeCategories;
                TransactionType transactionType2 = TransactionType.INCOME;
                List list4 = CategoryLists.incomeCategories;
                DateTimeFormatter dateTimeFormatter4 = TransactionEditDialogKt.dateFormatter;
                // Mirror of case 6, checked against incomeCategories: "Подарки" takes the mask-510
                // copy, while "Продукты" takes the mask-506 copy with "".
                mutableState.setValue(list4.contains(((BudgetUiState) mutableState.getValue()).category) ? BudgetUiState.copy((BudgetUiState) mutableState.getValue(), transactionType2, null, null, null, null, null, null, null, false, 510) : BudgetUiState.copy((BudgetUiState) mutableState.getValue(), transactionType2, null, "", null, null, null, null, null, false, 506));
                return unit;
            case 8:
                DateTimeFormatter dateTimeFormatter5 = TransactionEditDialogKt.dateFormatter;
                // Sets the scope to Scope.FAMILY in a copy of the current state; id 9 does the
                // same with Scope.PERSONAL, both using mask 495.
                mutableState.setValue(BudgetUiState.copy((BudgetUiState) mutableState.getValue(), null, null, null, null, Scope.FAMILY, null, null, null, false, 495));
                return unit;
            case 9:
                DateTimeFormatter dateTimeFormatter6 = TransactionEditDialogKt.dateFormatter;
                mutableState.setValue(BudgetUiState.copy((BudgetUiState) mutableState.getValue(), null, null, null, null, Scope.PERSONAL, null, null, null, false, 495));
                return unit;
            case 10:
                mutableState.setValue(false);
                return unit;
            case 11:
                DateTimeFormatter dateTimeFormatter7 = CalendarScreenKt.monthYearFormatter;
                mutableState.setValue(true);
                return unit;
            case 12:
                DateTimeFormatter dateTimeFormatter8 = CalendarScreenKt.monthYearFormatter;
                mutableState.setValue(false);
                return unit;
            case 13:
                mutableState.setValue(false);
                return unit;
            case 14:
                mutableState.setValue(false);
                return unit;
            case 15:
                // Ids 15, 26 and 27 write through EventEditDialogKt.setStateValue rather than
                // calling setValue directly.
                EventEditDialogKt.setStateValue(mutableState, false);
                return unit;
            case 16:
                // Writes the boxed Boolean.FALSE constant; the other ids pass false, which Java
                // autoboxes to that same object.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(true);
                return unit;
            case 18:
                mutableState.setValue(false);
                return unit;
            case 19:
                mutableState.setValue(false);
                return unit;
            case 20:
                // Ids 20 and 23 store null, so readers of this state must handle a null value.
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(true);
                return unit;
            case 22:
                mutableState.setValue(true);
                return unit;
            case 23:
                List list5 = EventEditDialogKt.emojis;
                mutableState.setValue(null);
                return unit;
            case 24:
                List list6 = EventEditDialogKt.emojis;
                mutableState.setValue(false);
                return unit;
            case 25:
                List list7 = EventEditDialogKt.emojis;
                // Rebuilds the current EventForm through copy, with false as the fourth argument,
                // mask 4091 and every other argument null.
                mutableState.setValue(EventForm.copy((EventForm) mutableState.getValue(), null, null, null, false, null, null, null, null, null, null, null, null, 4091));
                return unit;
            case 26:
                EventEditDialogKt.setStateValue(mutableState, true);
                return unit;
            case 27:
                EventEditDialogKt.setStateValue(mutableState, false);
                return unit;
            case 28:
                List list8 = EventEditDialogKt.emojis;
                mutableState.setValue(false);
                return unit;
            default:
                mutableState.setValue(false);
                return unit;
        }
    }
}
