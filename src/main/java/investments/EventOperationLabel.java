/*
 * Composable body that labels an investment event in its context menu by the event's parsed type.
 * When the type cannot be parsed it falls back to a generic operation caption. The text is cut to
 * two lines with an ellipsis, and the whole body is skipped when Compose reports no change and
 * skipping is allowed.
 */
package investments;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;
import app.model2.InvestmentEventType;

import ru.drabetra.klubochek.data.models.InvestmentEvent;

public final class EventOperationLabel implements TwoArgFunction {
    public final InvestmentEvent event;

    public EventOperationLabel(InvestmentEvent event) {
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer comp = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !comp.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1065246903, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.EventContextMenu.<anonymous> (InvestmentsScreen.kt:891)");
            }
            // parsedType may return null; that case shows the fixed fallback caption instead of
            // throwing.
            InvestmentEventType type = this.event.parsedType();
            String lbl = type != null ? type.label() : "Операция";
            TextKt.Text__4IGK_g(lbl, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, comp, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
