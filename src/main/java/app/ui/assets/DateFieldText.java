/*
 * Composable lambda that shows the captured date string as one ellipsized line. The string is
 * fixed at construction, so a changed date needs a new instance.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

/**
 * Single-line text of the date field.
 */
public final class DateFieldText implements kotlin.jvm.functions.Function2 {
    @Override public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // The low two bits equal 2 when no input changed and there is no force, and then a
        // skipping composer leaves the previous text in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(33048353, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.DateField.<anonymous> (AssetEditDialog.kt:790)");
            }
            int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // dateText is drawn exactly as given, with no parsing or formatting here. maxLines 1
            // with ellipsis overflow cuts an overlong value instead of wrapping it.
            TextKt.Text__4IGK_g(this.dateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public DateFieldText(String str) {
        this.dateText = str;
    }

    public final String dateText;
}
