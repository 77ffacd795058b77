/*
 * Composes the captured text in the theme's bodySmall style with a monospace font family and 10 dp
 * padding on all sides. The text soft-wraps instead of being cut to one line.
 */
package app.calendar.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.unit.Dp;

public final class MonospaceTextLambda implements kotlin.jvm.functions.Function2 {

    public final String text;

    public MonospaceTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1260577902, intValue, -1, "example.homeapp.ui.screens.calendar.CalendarFeedDialog.<anonymous>.<anonymous>.<anonymous> (CalendarScreen.kt:321)");
            }
            // Typography is read from MaterialTheme during composition, so the style follows the
            // current theme.
            TextStyle bodySmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
            FontFamily.Companion companion = FontFamily.Companion;
            // The monospace family goes in the font-family slot and overrides any family set in
            // bodySmall; bodySmall still supplies the other text attributes.
            GenericFontFamily monospace = companion.getMonospace();
            // Unlike the fixed labels, soft wrap is true and no ellipsis is set, so long text
            // wraps across several lines.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10)), 0L, 0L, null, null, monospace, 0L, null, null, 0L, 0, true, 0, 0, null, bodySmall, composer, 48, 384, 61372);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
