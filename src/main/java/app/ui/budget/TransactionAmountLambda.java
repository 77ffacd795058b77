/*
 * Shows a pair as one short line of text. Its two parts are joined with a space and drawn in the
 * theme's primary color with the labelSmall style, 4 dp horizontal and 2 dp vertical padding, and
 * an ellipsis on overflow.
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
import base.UnitValue;
import kotlin.Pair;
import app.functions.TwoArgFunction;

public final class TransactionAmountLambda implements TwoArgFunction {
    /**
     * Captured at construction and read on every run, so a changed pair needs a new instance.
     */
    public final Pair transaction;

    public TransactionAmountLambda(Pair pair) {
        this.transaction = pair;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-697440625, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.TransactionRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BudgetScreen.kt:743)");
            }
            Pair pair = this.transaction;
            // Java string concatenation converts each part as String.valueOf does. So Pair(250,
            // "EUR") gives "250 EUR", and a null part shows as "null".
            String str = pair.getFirst() + " " + pair.getSecond();
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            // Color and typography are read from MaterialTheme during composition, so the text
            // follows the current theme rather than a fixed color.
            long primary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
            TextKt.Text__4IGK_g(str, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(4), Dp.constructor_impl(2)), primary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, labelSmall, composer, 48, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
