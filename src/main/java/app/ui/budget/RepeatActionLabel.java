/*
 * Composable lambda that draws the title of one action item, worded by the stopRepeats flag fixed
 * when the instance is built. The Compose runtime calls invoke with the Composer and a boxed
 * change value, and because the flag is final the wording cannot change for this instance.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RepeatActionLabel implements TwoArgFunction {
    public final boolean stopRepeats;

    public RepeatActionLabel(boolean stopRepeats) {
        this.stopRepeats = stopRepeats;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change value arrives boxed, so it is unboxed through Number before the bit test
        // below.
        int changed = ((Number) changedArg).intValue();
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-889043934, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:828)");
        }
        // True gives "Stop repeats" and false gives "Delete"; the call passes TextOverflow
        // Ellipsis, softWrap false and maxLines 1, so a long label is cut with an ellipsis instead
        // of wrapping.
        TextKt.Text__4IGK_g(this.stopRepeats ? "Остановить повторы" : "Удалить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
