/*
 * Composable lambda that shows a delete question built from the captured asset name, in at most
 * two ellipsized lines. The name is fixed at construction, so a new instance is needed to show a
 * different name.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;


/**
 * Title text of the delete confirmation dialog, quoting the asset name.
 */
public final class ConfirmDeleteText implements kotlin.jvm.functions.Function2 {
    @Override public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // The low two bits equal 2 when nothing changed and there is no force, so a skipping
        // composer jumps past the text.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1520825053, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ConfirmDeleteDialog.<anonymous> (AssetsScreen.kt:1193)");
            }
            // The name is placed between « and » by Java string concatenation. A null assetName
            // would therefore appear as the word "null", giving «null».
            TextKt.Text__4IGK_g("Удалить «" + this.assetName + "»?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConfirmDeleteText(String str) {
        this.assetName = str;
    }

    public final String assetName;
}
