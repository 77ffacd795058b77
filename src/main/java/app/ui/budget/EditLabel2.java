/*
 * Stateless composable lambda that writes the single word "Edit" on one line, ellipsized if space
 * runs short. The runtime may skip it entirely when its change flags report no change.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class EditLabel2 implements TwoArgFunction {
    /**
     * Nothing is captured, so one shared object covers every use.
     */
    public static final EditLabel2 INSTANCE = new EditLabel2();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-511130471, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-18.<anonymous> (BudgetScreen.kt:1349)");
        }
        // Same call shape as DeleteSeriesText, including 6 as the first change-flag argument; only
        // the string differs.
        TextKt.Text__4IGK_g("Изменить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
