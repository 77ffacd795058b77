/*
 * Composable content that shows the label of one Recurrence on a single ellipsized line; the
 * caller builds one instance for each rule.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecurrenceLabelContent2 implements Function2 {
    /**
     * Captured rule whose getLabel() supplies the text; it is fixed for the life of this instance.
     */
    public final Recurrence rule;

    public RecurrenceLabelContent2(
            Recurrence rule
    ) {
        this.rule = rule;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The body runs unless the low two bits of $changed equal 2 and the composer reports it
        // may skip; in that case the previous output is kept.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            // Trace events are emitted only while a trace is recording, so normal runs do no
            // tracing work.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-313743982, $changed, -1, "example.familyapp.ui.screens.calendar.RecurrenceDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventEditDialog.kt:1452)");
            }
            // softWrap false with maxLines 1 keeps long labels on one line, cut off with an
            // ellipsis.
            TextKt.Text__4IGK_g(rule.getLabel(), /* modifier = */ null, /* color = */ 0L, /* fontSize = */ 0L, /* fontStyle = */ null, /* fontWeight = */ null, /* fontFamily = */ null, /* letterSpacing = */ 0L, /* textDecoration = */ null, /* textAlign = */ null, /* lineHeight = */ 0L, /* overflow = */ TextOverflow.Companion.getEllipsis_gIe3tQ8(), /* softWrap = */ false, /* maxLines = */ 1, /* minLines = */ 0, /* onTextLayout = */ null, /* style = */ null, /* $composer = */ $composer, /* $changed = */ 0, /* $changed1 = */ 3120, /* mask0 = */ 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
