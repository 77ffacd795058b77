/*
 * Composable label for a recurrence chip that shows the captured text on a single line.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecurrenceTextChip implements Function2 {
    /**
     * Captured once at construction, so showing different text needs a new instance.
     */
    public final String text;

    public RecurrenceTextChip(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the mask are 2 and the composer can skip, the text from the
        // previous composition is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2076697727, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.RecurrenceChip.<anonymous> (TransactionEditDialog.kt:481)");
            }
            // One line, soft wrap off and ellipsis on overflow, so a long label is cut with an
            // ellipsis rather than wrapped.
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
