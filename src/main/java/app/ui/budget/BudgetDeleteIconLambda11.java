/*
 * Draws the same unlabeled filled Delete icon as BudgetDeleteIconLambda10, but as a separate
 * INSTANCE with its own key, -1614135873. BudgetComposables wraps it as budgetLambda11.
 */
package app.ui.budget;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import base.UnitValue;
import app.functions.TwoArgFunction;

public final class BudgetDeleteIconLambda11 implements TwoArgFunction {
    public static final BudgetDeleteIconLambda11 INSTANCE = new BudgetDeleteIconLambda11();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole group when the low two bits of the flags read 2 and the composer permits
        // skipping. Any other combination, such as flags 0, runs the trace and draws the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end are each guarded by isTraceInProgress, so with tracing off
            // the body only draws the icon. The key matches the one that BudgetComposables gives
            // this lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1614135873, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-11.<anonymous> (BudgetScreen.kt:834)");
            }
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
