/*
 * Composable body that draws the one-line, ellipsized caption for a filter chip. It picks the text
 * from the ordinal of the captured InvestmentFilter. Skipping follows the usual Compose
 * changed-flag check, and trace events are recorded only while a trace is in progress.
 */
package investments;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import app.functions.TwoArgFunction;

public final class FilterLabel implements TwoArgFunction {
    public final InvestmentFilter filter;

    public FilterLabel(InvestmentFilter filter) {
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer comp = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !comp.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1967905379, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.FilterRow.<anonymous>.<anonymous>.<anonymous> (InvestmentsScreen.kt:412)");
            }

            // The mapping goes by declaration position: ordinal 0 shows the active caption, 1 the
            // archive caption and 2 the all caption. Reordering the InvestmentFilter constants
            // therefore swaps the labels silently.
            int ordinal = this.filter.ordinal();
            String title;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // A fourth constant added to InvestmentFilter reaches this throw and
                        // crashes composition until a caption for it is added here.
                        throw new NoWhenBranchMatchedException();
                    }
                    title = "Все";
                } else {
                    title = "Архив";
                }
            } else {
                title = "Активные";
            }

            TextKt.Text__4IGK_g(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, comp, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
