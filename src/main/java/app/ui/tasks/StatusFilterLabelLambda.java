/*
 * Renders the status-filter label as one line of text. It picks one of two fixed labels from the
 * showCompleted flag of the captured filter. The runtime supplies the Composer and changed flags,
 * and the body either skips or draws.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class StatusFilterLabelLambda implements TwoArgFunction {
    /**
     * The text depends on this object alone. A different filter needs a new instance.
     */
    public final TasksFilters filter;

    public StatusFilterLabelLambda(TasksFilters filter) {
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1679609893, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.FiltersRow.<anonymous>.<anonymous> (TasksScreen.kt:534)");
            }
            // True selects the first label and false the second. No other field of the filter
            // affects the text.
            String s = this.filter.showCompleted ? "Все статусы" : "Без завершённых";
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The ellipsis overflow and a line limit of 1 keep the label on one line.
            TextKt.Text__4IGK_g(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
