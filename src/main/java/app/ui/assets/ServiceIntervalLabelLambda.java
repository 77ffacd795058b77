/*
 * Renders the label "Интервал ТО, км" (service interval, km) inside a composable slot as one
 * ellipsized, non-wrapping line.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class ServiceIntervalLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * invoke uses only its arguments, so one shared instance is enough.
     */
    public static final ServiceIntervalLabelLambda instance = new ServiceIntervalLabelLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = ((Number) p2).intValue();
        // Both tests must hold to skip. Flags 2 with a skipping composer skip the group, but flags
        // 2 with a composer that cannot skip still draw.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1440080846, i2, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-19.<anonymous> (AssetEditDialog.kt:503)");
            }
            TextKt.Text__4IGK_g("Интервал ТО, км", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
