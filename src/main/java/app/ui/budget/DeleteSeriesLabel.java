/*
 * Emits a fixed single-line text for use as composable content, skipping work when Compose reports
 * nothing changed.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

// Single-line "delete the whole series" text label
public final class DeleteSeriesLabel implements TwoArgFunction {
    /**
     * Holds no fields, so a single shared instance serves every caller.
     */
    public static final DeleteSeriesLabel INSTANCE = new DeleteSeriesLabel();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // The low two flag bits equal to 2, together with a composer that can skip, means the
        // previous output is kept.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(850567294, flags, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-9.<anonymous> (BudgetScreen.kt:818)");
            }

            // One line, no soft wrap, and an ellipsis when the text is too wide; other styling is
            // left at its defaults.
            TextKt.Text__4IGK_g("Удалить всю серию", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
