/*
 * Shows a caller-supplied message inside 12 dp of padding, using the onErrorContainer color and
 * the bodyMedium typography, so it contrasts with an error-container background. Long text stops
 * after three lines and ends in an ellipsis.
 */
package app.calendar.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.core.UnitValue;
import app.functions.TwoArgFunction;

public final class EventTitleText implements TwoArgFunction {
    /**
     * The text is captured once at construction, so showing a different message needs a new
     * instance.
     */
    public final String text;

    public EventTitleText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1947233178, changed, -1, "ru.drabetra.klubochek.ui.screens.calendar.EventEditDialog.<anonymous>.<anonymous> (EventEditDialog.kt:470)");
            }
            // Color and typography are fetched through the composer on each run, so a theme change
            // recomposes this text. maxLines is 3 with Ellipsis overflow, so a five-line message
            // shows its first three lines, the last one cut with an ellipsis.
            TextKt.Text__4IGK_g(text, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 3, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 48, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
