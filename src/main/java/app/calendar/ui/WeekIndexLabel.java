/*
 * Composable label for an ordinal week choice. A weekIndex of -1 is shown as 'Последн.', and any
 * other index as a number with a Russian ordinal suffix whose form depends on the feminine flag.
 */
package app.calendar.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.ComposerUtil;

public final class WeekIndexLabel implements Function2 {
    /**
     * -1 has its own text; every other value goes straight to withSuffix, so no range is checked
     * here.
     */
    public final int weekIndex;

    /**
     * True selects the suffix '-я' and false selects '-й'.
     */
    public final boolean feminine;

    public WeekIndexLabel(int weekIndex, boolean feminine) {
        this.weekIndex = weekIndex;
        this.feminine = feminine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Skipped when the low two bits of $changed equal 2 and the composer permits it.
        if ((!((($changed & 3) == 2) && $composer.getSkipping()))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-495281422, $changed, -1, "example.familyapp.ui.screens.calendar.WeekIndexField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventEditDialog.kt:1559)");
            }
            // Not used below; reading it initializes WeekIndexOptions.
            List weekIndexOptions = WeekIndexOptions.values;
            // Example: weekIndex 2 with feminine true gives withSuffix(2, "-я"), while weekIndex
            // -1 ignores feminine entirely; the result is drawn on one ellipsized line.
            TextKt.Text__4IGK_g((weekIndex == -1) ? "Последн." : (
                    ComposerUtil.withSuffix(weekIndex, ((feminine) ? "-я" : "-й"))
            ), /* modifier = */ null, /* color = */ 0L, /* fontSize = */ 0L, /* fontStyle = */ null, /* fontWeight = */ null, /* fontFamily = */ null, /* letterSpacing = */ 0L, /* textDecoration = */ null, /* textAlign = */ null, /* lineHeight = */ 0L, /* overflow = */ TextOverflow.Companion.getEllipsis_gIe3tQ8(), /* softWrap = */ false, /* maxLines = */ 1, /* minLines = */ 0, /* onTextLayout = */ null, /* style = */ null, /* $composer = */ $composer, /* $changed = */ 0, /* $changed1 = */ 3120, /* mask0 = */ 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
