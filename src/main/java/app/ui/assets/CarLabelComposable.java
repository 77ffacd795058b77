/*
 * Emits the fixed one-line Russian label for the car category as a stateless composable body. It
 * skips its group when Compose reports no change and draws the text between optional trace events.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class CarLabelComposable implements TwoArgFunction {
    /**
     * No captured state, so this single instance serves every use of the label.
     */
    public static final CarLabelComposable INSTANCE = new CarLabelComposable();

    public CarLabelComposable() {
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        Composer composer = (Composer) messageArg;
        int intValue = ((Number) severityArg).intValue();
        // Skipping here is safe because the text is a constant; nothing the body reads can differ
        // between calls.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1300451547, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetsScreenKt.lambda-3.<anonymous> (AssetsScreen.kt:171)");
            }
            // Ellipsis overflow with a one-line limit keeps the label from wrapping in narrow
            // layouts.
            TextKt.Text__4IGK_g("Авто", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
