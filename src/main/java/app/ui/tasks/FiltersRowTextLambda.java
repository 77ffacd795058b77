/*
 * Renders a captured string as one line of text for another slot in the filters row. invoke
 * receives the Composer and changed flags and either skips or emits the text. Trace calls around
 * the text are made only while tracing is active.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class FiltersRowTextLambda implements TwoArgFunction {
    public final String text;

    public FiltersRowTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // This follows the same skip rule as the other slots: the low two bits must equal 2 and
        // the composer must be skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1777975664, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.FiltersRow.<anonymous>.<anonymous>.<anonymous> (TasksScreen.kt:501)");
            }
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The ellipsis overflow and 1 in the max-lines position limit the label to a single
            // line.
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
