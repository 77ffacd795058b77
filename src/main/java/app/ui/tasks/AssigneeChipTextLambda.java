/*
 * Shows a captured string as one line of Material 3 text inside a composable slot. The composition
 * runtime calls invoke with the Composer and an integer of changed flags. invoke either skips the
 * group or emits the text between optional trace markers.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class AssigneeChipTextLambda implements TwoArgFunction {
    public final String text;

    public AssigneeChipTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the output
        // from the last composition is kept and nothing is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(401674615, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.AssigneeFilterChip.<anonymous>.<anonymous> (TasksScreen.kt:573)");
            }
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The ellipsis overflow and the value 1 in the max-lines position keep long labels on
            // a single line.
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
