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

// Single-line "edit" text label
public final class EditLabel implements TwoArgFunction {
    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final EditLabel INSTANCE = new EditLabel();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // The low two flag bits equal to 2, together with a composer that can skip, means the text
        // does not need to be emitted again.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1375568249, flags, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-7.<anonymous> (BudgetScreen.kt:812)");
            }

            // Kept to one line with soft wrap off and an ellipsis on overflow; other styling is
            // left at its defaults.
            TextKt.Text__4IGK_g("Изменить", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
