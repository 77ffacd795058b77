/*
 * Emits the fixed one-line Russian "cost, ₽" field label as a stateless composable body. It skips
 * its group when Compose reports no change and draws the text between optional trace events.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class CostLabelComposable implements TwoArgFunction {
    /**
     * Shared by the singleton wrapper that registers this body under the same key it uses for
     * tracing.
     */
    public static final CostLabelComposable INSTANCE = new CostLabelComposable();

    public CostLabelComposable() {
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        Composer composer = (Composer) messageArg;
        int intValue = ((Number) severityArg).intValue();
        // With the low two bits at 2 and a skipping composer, the constant label is left as
        // previously drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(891011683, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetEditDialogKt.lambda-9.<anonymous> (AssetEditDialog.kt:284)");
            }
            // One line with ellipsis keeps the label from wrapping when the field is narrow.
            TextKt.Text__4IGK_g("Стоимость, ₽", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
