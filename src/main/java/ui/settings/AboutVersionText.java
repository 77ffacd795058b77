/*
 * Composable content lambda that shows one semibold titleLarge text made of a fixed prefix and the
 * captured version. Compose calls invoke with the composer and a changed-flags integer. invoke
 * either skips the group or emits the text, wrapped in trace events when tracing is active.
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

public final class AboutVersionText implements TwoArgFunction {
    /**
     * Appended as-is after the prefix. Java string concatenation turns a null here into the text
     * null.
     */
    public final String version;


    public AboutVersionText(String version) {
        this.version = version;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer is skipping, nothing is emitted on this
        // pass.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(257517565, intValue, -1, "ru.drabetra.klubochek.ui.screens.settings.AboutTab.<anonymous>.<anonymous> (AboutTab.kt:430)");
            }
            // For version 2.4.1 this yields "Доступна версия 2.4.1".
            String str = "Доступна версия " + this.version;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            TextStyle titleLarge = materialTheme.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
            TextOverflow.Companion companion = TextOverflow.Companion;
            // Passes SemiBold weight, the theme's titleLarge style, ellipsis overflow and 1 as the
            // line limit, so a long line is cut instead of wrapped.
            TextKt.Text__4IGK_g(str, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, titleLarge, composer, 196608, 3120, 55262);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return H0.C_2.a;
    }
}
