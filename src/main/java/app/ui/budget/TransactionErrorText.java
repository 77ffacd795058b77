/*
 * Renders one captured string as Material3 Text, reading body-medium typography and the
 * onErrorContainer color from MaterialTheme on each composition. Recomposition is skipped when the
 * changed bits allow it. Trace events wrap the body only while tracing is active.
 */
package app.ui.budget;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Текст ошибки в диалоге редактирования транзакции
 * (цвет onErrorContainer, не больше трёх строк).
 */
public final class TransactionErrorText implements Function2 {
    public final String text;

    public TransactionErrorText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        Number number = (Number) changed;
        // Low two bits 2 with getSkipping true mean nothing changed, so the previous text stays on
        // screen.
        if ((number.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(239364641, number.intValue(), -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionEditDialog.<anonymous>.<anonymous>.<anonymous> (TransactionEditDialog.kt:328)");
            }

            MaterialTheme theme = MaterialTheme.INSTANCE;
            // The same stability flag is passed to both the typography and the color-scheme read.
            int i2 = MaterialTheme.$stable;
            TextStyle bodyMedium = theme.getTypography(composer, i2).getBodyMedium();
            // The color comes from the current theme, so it follows theme changes without being
            // captured here.
            long onErrorContainer = theme.getColorScheme(composer, i2).getOnErrorContainer_0d7_KjU();
            int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The text gets 12 dp padding on every side, and messages longer than three lines are
            // cut with an ellipsis.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), onErrorContainer, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 3, 0, null, bodyMedium, composer, 48, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
