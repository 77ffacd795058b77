/*
 * Renders the fixed one-line title 'Выберите тариф' (choose a plan), cut with an ellipsis on
 * overflow, from a single stateless instance.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class TitleTextSingleton implements TwoArgFunction {
    /**
     * This one shared instance backs lambda23 in the subscription tab holder, whose key matches
     * this body's trace key.
     */
    public static final TitleTextSingleton INSTANCE = new TitleTextSingleton();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Nothing new is emitted when the low two bits of $changed equal 2 and the composer can
        // skip.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-428688963, $changed, -1, "com.example.homeapp.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-23.<anonymous> (SubscriptionTab.kt:898)");
            }
            TextKt.Text__4IGK_g("Выберите тариф", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
