/*
 * Draws the filled Material Add icon, with the content description "Добавить" ("Add"), as a
 * stateless composable body. It is shared through one INSTANCE, which BudgetComposables wraps as
 * budgetLambda1.
 */
package app.ui.budget;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import base.UnitValue;
import app.functions.TwoArgFunction;

public final class BudgetAddIconLambda implements TwoArgFunction {
    public static final BudgetAddIconLambda INSTANCE = new BudgetAddIconLambda();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the low two bits of the change flags equal 2 and the composer may skip, the group is
        // skipped and nothing is redrawn. For example, flags 2 skip, while flags 0 run the trace
        // and draw the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-427249075, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-1.<anonymous> (BudgetScreen.kt:189)");
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Добавить", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
