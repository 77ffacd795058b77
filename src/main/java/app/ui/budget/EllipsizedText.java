/*
 * Composable lambda that draws the label of one BudgetTab as a single Text, truncated with an
 * ellipsis when it does not fit. It keeps the tab given to its constructor, reads the tab's label
 * each time it is invoked, and follows the same skip and trace steps as the shared budget lambdas.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import app.core.EmptyResult;

public final class EllipsizedText implements TwoArgFunction {
    public final BudgetTab item;

    public EllipsizedText(BudgetTab item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-435678781, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.BudgetScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:208)");
            }
            // The label is read at draw time, so a null item fails here with NullPointerException
            // rather than in the constructor.
            TextKt.Text__4IGK_g(item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Object unit = EmptyResult.INSTANCE;
        return unit;
    }
}
