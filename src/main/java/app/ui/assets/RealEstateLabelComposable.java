/*
 * Emits the fixed one-line Russian "real estate" label as a stateless composable body. It skips
 * its group when Compose reports no change and otherwise draws the text between optional trace
 * events.
 */
package app.ui.assets;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class RealEstateLabelComposable implements TwoArgFunction {
    /**
     * The body has no fields, so one instance can be shared by every caller.
     */
    public static final RealEstateLabelComposable INSTANCE = new RealEstateLabelComposable();

    public RealEstateLabelComposable() {
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        Composer composer = (Composer) messageArg;
        int intValue = ((Number) severityArg).intValue();
        // Skipping is safe because the text is a constant and no argument of this body can change
        // it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1069704110, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetsScreenKt.lambda-2.<anonymous> (AssetsScreen.kt:160)");
            }
            // Ellipsis with a one-line limit keeps the category label on a single row.
            TextKt.Text__4IGK_g("Недвижимость", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
