/*
 * Composable body for the delete confirmation text. It shows the captured name inside guillemets
 * followed by a question mark, limited to two lines with an ellipsis. The name is fixed at
 * construction, so each name shown needs its own instance.
 */
package investments;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;


public final class ConfirmDeleteText implements TwoArgFunction {
    public final String name;

    public ConfirmDeleteText(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer comp = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !comp.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(561640551, changed, -1, "ru.drabetra.klubochek.ui.screens.investments.ConfirmDeleteDialog.<anonymous> (InvestmentsScreen.kt:950)");
            }
            // Built by plain concatenation: a name of Bond A yields «Bond A»?, an empty name
            // yields «»?, and a null name is rendered as the text null.
            String text = "Удалить «" + this.name + "»?";
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, comp, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
