/*
 * Renders the logs dialog title as one line of semibold text in the theme's titleLarge style. The
 * text is built by a_2.n from the entry count of the captured list and the pieces 'Журнал (' and
 * ')', where 'Журнал' means 'Log'.
 */
package ui.settings;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

import java.util.List;

public final class LogsTitleLambda implements TwoArgFunction {
    /**
     * Only the size of this list is read, and it is read each time the title composes. A change to
     * the list's contents therefore shows up at the next composition.
     */
    public final List $logs;

    public LogsTitleLambda(List list) {
        this.$logs = list;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The body is skipped when the low two bits of $changed are 2 and the composer can skip;
        // otherwise the title is rebuilt from the current list size.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1367866409, $changed, -1, "com.example.homeapp.ui.screens.settings.LogsDialog.<anonymous> (SettingsScreen.kt:379)");
            }
            String title = androidx.compose.foundation.contextmenu.a_2.n(this.$logs.size(), "Журнал (", ")");
            TextStyle titleLarge = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleLarge();
            // Text is cut with an ellipsis after one line, so a long count never wraps. The style
            // is read from MaterialTheme typography through the same composer.
            TextKt.Text__4IGK_g(title, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, titleLarge, $composer, 196608, 3120, 55262);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
