/*
 * Composable title lambda for a list of log entries. It builds a string from the list's size plus
 * fixed opening and closing text, and shows it as one semibold titleLarge line. invoke skips the
 * group when the changed flags allow it; otherwise it emits the text between optional trace
 * events.
 */
package ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;

import java.util.List;

import app.functions.TwoArgFunction;

public final class LogViewerTitle implements TwoArgFunction {
    /**
     * Only size() is read, and only when invoke runs; a null list throws NullPointerException
     * there.
     */
    public final List entries;


    public LogViewerTitle(List list) {
        this.entries = list;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1238116107, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.LogViewerDialog.<anonymous> (LogViewerDialog.kt:57)");
            }
            // For 12 entries, the count 12 goes to a_2.n together with the opening text and the
            // closing bracket.
            String str = androidx.compose.foundation.contextmenu.a_2.n(this.entries.size(), "Журнал действий (", ")");
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            TextStyle titleLarge = materialTheme.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
            TextOverflow.Companion companion = TextOverflow.Companion;
            // Passes ellipsis overflow and 1 as the line limit, so a long title is cut rather than
            // wrapped.
            TextKt.Text__4IGK_g(str, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, titleLarge, composer, 196608, 3120, 55262);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
