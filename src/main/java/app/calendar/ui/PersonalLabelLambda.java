/*
 * Composable text content showing the fixed label 'Личное' (personal) on one ellipsized line. It
 * captures nothing, so the shared INSTANCE serves every call site.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PersonalLabelLambda implements Function2 {
    public static final PersonalLabelLambda INSTANCE = new PersonalLabelLambda();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The body runs unless the low two bits of $changed equal 2 and the composer reports it
        // may skip.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            // Trace events are emitted only while a trace is recording.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1927459102, $changed, -1, "example.familyapp.ui.screens.calendar.ComposableSingletons$EventEditDialogKt.lambda-33.<anonymous> (EventEditDialog.kt:1384)");
            }
            // softWrap false with maxLines 1 keeps the label on a single line, ending in an
            // ellipsis if it is too long.
            TextKt.Text__4IGK_g("Личное", /* modifier = */ null, /* color = */ 0L, /* fontSize = */ 0L, /* fontStyle = */ null, /* fontWeight = */ null, /* fontFamily = */ null, /* letterSpacing = */ 0L, /* textDecoration = */ null, /* textAlign = */ null, /* lineHeight = */ 0L, /* overflow = */ TextOverflow.Companion.getEllipsis_gIe3tQ8(), /* softWrap = */ false, /* maxLines = */ 1, /* minLines = */ 0, /* onTextLayout = */ null, /* style = */ null, /* $composer = */ $composer, /* $changed = */ 6, /* $changed1 = */ 3120, /* mask0 = */ 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // skipToGroupEnd keeps the previously composed text when skipping.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
