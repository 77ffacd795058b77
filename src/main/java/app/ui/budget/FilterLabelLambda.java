/*
 * Renders a caller-supplied string as single-line Material text, cut off with an ellipsis and left
 * at the default style and color. Unlike the singleton lambdas, each label needs its own instance.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import base.UnitValue;
import app.functions.TwoArgFunction;

public final class FilterLabelLambda implements TwoArgFunction {
    /**
     * Set once in the constructor and read on every run of invoke, so showing a different label
     * requires a new object.
     */
    public final String label;

    public FilterLabelLambda(String str) {
        this.label = str;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-324291185, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.FiltersRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:621)");
            }
            // All styling arguments are left at their defaults, so style and color come from the
            // surrounding composition. Only the ellipsis overflow, soft wrap off and the one-line
            // limit are set.
            TextKt.Text__4IGK_g(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
