/*
 * Draws the optional-note field label in the goal progress dialog through a single shared
 * instance. Compose calls invoke with a composer and changed flags. The block skips when the flags
 * report no change and the composer can skip, and otherwise draws one line of text with ellipsis
 * overflow between optional trace start and end events.
 */
package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Label of the optional note field in the goal progress dialog. */
public final class NoteLabelLambda implements Function2 {
    /**
     * Holds no state, so one instance serves every call site.
     */
    public static final NoteLabelLambda instance = new NoteLabelLambda();

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int i = ((Number) arg2).intValue();
        // Low bits equal to 2 mean neither forced nor changed, so a skipping composer can jump
        // past the label.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1909529297, i, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalProgressDialogKt.lambda-6.<anonymous> (GoalProgressDialog.kt:179)");
            TextKt.Text__4IGK_g("Заметка (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
