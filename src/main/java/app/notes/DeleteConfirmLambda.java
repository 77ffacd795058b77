/*
 * Draws a fixed dialog title as Compose Text, skipping when the composer reports nothing changed
 * and tracing only while tracing is active.
 */
package app.notes;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteConfirmLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final DeleteConfirmLambda instance = new DeleteConfirmLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Low two bits equal to 2 mean nothing changed, so a skipping composer keeps the previous
        // output.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1205087541, intValue, -1, "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons$PersonalScreenKt.lambda-9.<anonymous> (PersonalScreen.kt:551)");
            }
            // Overflow is ellipsis, softWrap false and maxLines 1, so a long title is cut to one
            // line ending in an ellipsis.
            TextKt.Text__4IGK_g("Удалить заметку?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
