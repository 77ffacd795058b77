/*
 * Stateless composable lambda that writes the confirmation title "Delete the entire series?" on
 * one line, ellipsized when space runs short.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class DeleteSeriesText implements TwoArgFunction {
    /**
     * It holds no fields, so this single instance can be shared by every caller.
     */
    public static final DeleteSeriesText INSTANCE = new DeleteSeriesText();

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
            ComposerKt.traceEventStart(-732287938, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-15.<anonymous> (BudgetScreen.kt:893)");
        }
        // Unlike the flag-driven labels, it passes 6 rather than 0 as the first change-flag
        // argument together with its constant text.
        TextKt.Text__4IGK_g("Удалить всю серию?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
