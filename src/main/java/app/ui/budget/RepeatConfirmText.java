/*
 * Composable lambda for the heading of a confirmation dialog, chosen by the stopRepeats flag fixed
 * at construction: "Stop repeats?" or "Delete record?".
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RepeatConfirmText implements TwoArgFunction {
    /**
     * Read only in invoke; because it is final, changing the choice requires a new instance.
     */
    public final boolean stopRepeats;

    public RepeatConfirmText(boolean stopRepeats) {
        this.stopRepeats = stopRepeats;
    }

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
            ComposerKt.traceEventStart(-1233533419, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous> (BudgetScreen.kt:849)");
        }
        // Drawn single-line with an ellipsis, matching RepeatActionLabel, which chooses between
        // the same two actions with the same flag.
        TextKt.Text__4IGK_g(this.stopRepeats ? "Остановить повторы?" : "Удалить запись?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
