/*
 * Draws one Compose Text for a string given at construction, held to a single line and ended with
 * an ellipsis. A Compose host calls it as a two-argument function, passing a Composer and a change
 * mask.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EllipsizedTextLambda implements Function2 {
    /**
     * Set once in the constructor and passed straight to Text on every invocation, so showing a
     * different string needs a new instance.
     */
    public final String text;

    public EllipsizedTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A change mask whose low two bits equal 2 means the caller reports no change; with
        // getSkipping this lets the composer skip the group and emit nothing.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-742919852, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.AppearanceTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppearanceTab.kt:100)");
            }
            // The arguments set overflow to ellipsis, soft wrap off and a one-line limit, so a
            // long value ends in an ellipsis instead of wrapping.
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
