/*
 * Renders the fixed message 'Платёж уже инициирован' (payment already initiated) in at most two
 * lines with an ellipsis on overflow, from one shared stateless instance.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class PaymentAlreadyInitTextSingleton implements TwoArgFunction {
    /**
     * The class holds no state, so this single INSTANCE can back lambda8 in the subscription tab
     * holder.
     */
    public static final PaymentAlreadyInitTextSingleton INSTANCE = new PaymentAlreadyInitTextSingleton();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // The text is not emitted again when the low two bits of $changed equal 2 and the composer
        // allows skipping.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(330217806, $changed, -1, "com.example.homeapp.ui.screens.settings.ComposableSingletons$SubscriptionTabKt.lambda-8.<anonymous> (SubscriptionTab.kt:488)");
            }
            // This text allows two lines, while the other fixed texts in this package allow one.
            TextKt.Text__4IGK_g("Платёж уже инициирован", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, $composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
