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

// Single-line "all categories" text label
public final class AllCategoriesLabel implements TwoArgFunction {
    /**
     * Holds no fields, so a single shared instance can be passed wherever this content is needed.
     */
    public static final AllCategoriesLabel INSTANCE = new AllCategoriesLabel();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // The low two flag bits equal to 2, together with a composer that can skip, means there is
        // nothing to redraw.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1531986369, flags, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-5.<anonymous> (BudgetScreen.kt:616)");
            }

            // The arguments keep the text on one line with soft wrap off and cut it with an
            // ellipsis when space runs short; every other styling argument is left at its default.
            TextKt.Text__4IGK_g("Все категории", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
