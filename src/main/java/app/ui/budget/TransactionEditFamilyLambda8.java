/*
 * Draws the fixed label "Семья" ("Family") as single-line text with an ellipsis and default style.
 * It is reached through the single INSTANCE, which TransactionEditComposables wraps as
 * transactionEditLambda8.
 */
package app.ui.budget;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import base.UnitValue;
import app.functions.TwoArgFunction;

public final class TransactionEditFamilyLambda8 implements TwoArgFunction {
    public static final TransactionEditFamilyLambda8 INSTANCE = new TransactionEditFamilyLambda8();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1818327728, intValue, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$TransactionEditDialogKt.lambda-8.<anonymous> (TransactionEditDialog.kt:236)");
            }
            // The string is a literal and no fields are read, so the body has no inputs and one
            // INSTANCE can serve every caller. Only the skip check and tracing depend on the
            // arguments.
            TextKt.Text__4IGK_g("Семья", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
