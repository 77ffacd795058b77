/*
 * Draws the fixed text "Личное" ("Personal") on one line, with an ellipsis and default styling.
 * Callers reach it through the single INSTANCE, which TransactionEditComposables wraps as
 * transactionEditLambda10.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import base.UnitValue;
import app.functions.TwoArgFunction;

public final class TransactionEditDialogLambda10 implements TwoArgFunction {
    public static final TransactionEditDialogLambda10 INSTANCE = new TransactionEditDialogLambda10();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Negated skip test: drawing happens unless the low two bits of the flags equal 2 and the
        // composer is skipping. For example, flags 2 with skipping on fall through to the else
        // branch, and nothing new is emitted.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1817922887, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-10.<anonymous> (TransactionEditDialog.kt:243)");
            }
            TextKt.Text__4IGK_g("Личное", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
