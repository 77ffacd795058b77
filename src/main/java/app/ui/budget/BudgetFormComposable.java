/*
 * Defers one of two composable calls until Compose invokes it with a Composer and a changed mask.
 * The first constructor captures budget data, eight callbacks and a month flag for
 * BudgetScreenKt.transactionsTab. The second captures a meal date, type, form, item list and text
 * for MealEditComponents.mealEditDialog. Both constructors store their values in the same shared
 * fields, so a field's runtime type depends on kind, and invoke must cast each field back to what
 * the matching constructor put there.
 */
package app.ui.budget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model2.MealType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import menu.MealEditComponents;
import menu.MealForm;

import java.time.LocalDate;
import java.util.List;

public final class BudgetFormComposable implements Function2 {
    /**
     * Set to 0 by the transactions-tab constructor and 1 by the meal-dialog constructor; invoke
     * treats any value other than 0 as the meal dialog.
     */
    public final int kind;
    public final Object date;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Object dateRange;
    public final Function1 onSelect;
    public final Object onEdit;
    public final Object items;
    public final Object current;
    public final boolean month;
    public final int selected;

    /**
     * Transactions-tab form: the third Function0 goes into dateRange and the last three Function1
     * values go into onEdit, items and current, so those fields hold callbacks here.
     */
    public BudgetFormComposable(BudgetData budgetData, Function0 zeroArgFunction, Function0 zeroArgFunction2, Function0 zeroArgFunction3, Function1 oneArgFunction, Function1 oneArgFunction2, Function1 oneArgFunction3, Function1 oneArgFunction4, boolean z, int i) {
        this.kind = 0;
        this.date = budgetData;
        this.onPrevious = zeroArgFunction;
        this.onNext = zeroArgFunction2;
        this.dateRange = zeroArgFunction3;
        this.onSelect = oneArgFunction;
        this.onEdit = oneArgFunction2;
        this.items = oneArgFunction3;
        this.current = oneArgFunction4;
        this.month = z;
        this.selected = i;
    }

    /**
     * Meal-dialog form: dateRange holds the MealType, onEdit the MealForm, items the List and
     * current the String, so the field names do not describe their contents.
     */
    public BudgetFormComposable(boolean z, LocalDate localDate, MealType mealType, MealForm mealForm, List list, String str, Function1 oneArgFunction, Function0 zeroArgFunction, Function0 zeroArgFunction2, int i) {
        this.kind = 1;
        this.month = z;
        this.date = localDate;
        this.dateRange = mealType;
        this.onEdit = mealForm;
        this.items = list;
        this.current = str;
        this.onSelect = oneArgFunction;
        this.onPrevious = zeroArgFunction;
        this.onNext = zeroArgFunction2;
        this.selected = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The captured flags get their lowest bit set before updateChangedFlags; for
                // example, a stored 4 becomes 5 before it is passed on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.selected | 1);
                BudgetScreenKt.transactionsTab((BudgetData) this.date, this.onPrevious, this.onNext, (Function0) this.dateRange, this.onSelect, (Function1) this.onEdit, (Function1) this.items, (Function1) this.current, this.month, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.selected | 1);
                // Fields are cast back in the meal-dialog arrangement, so any change to the second
                // constructor's assignments needs the same change here.
                List list = (List) this.items;
                Function0 zeroArgFunction = this.onPrevious;
                Function0 zeroArgFunction2 = this.onNext;
                MealEditComponents.mealEditDialog(this.month, (LocalDate) this.date, (MealType) this.dateRange, (MealForm) this.onEdit, list, (String) this.current, this.onSelect, zeroArgFunction, zeroArgFunction2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
