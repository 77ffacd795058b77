/*
 * Composable body that shows the captured investment's title as the heading of its context menu,
 * cut to two lines with an ellipsis. It reads the title at composition time from the Investment
 * given to the constructor. Work is skipped when the changed flags report no change and the
 * composer can skip.
 */
package investments;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

import ru.drabetra.klubochek.data.models.Investment;

public final class InvestmentNameText implements TwoArgFunction {
    public final Investment investment;

    public InvestmentNameText(Investment investment) {
        this.investment = investment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer comp = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !comp.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1781589244, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.InvestmentContextMenu.<anonymous> (InvestmentsScreen.kt:857)");
            }
            // The title is passed as it is, with no empty-string fallback applied here.
            TextKt.Text__4IGK_g(this.investment.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, comp, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
