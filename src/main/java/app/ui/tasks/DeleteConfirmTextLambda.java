/*
 * Emits a fixed delete-confirmation text as one line in a stateless composable slot. It captures
 * nothing, so one static instance is shared.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class DeleteConfirmTextLambda implements TwoArgFunction {
    public static final DeleteConfirmTextLambda instance = new DeleteConfirmTextLambda();

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        // Emission is skipped only when the low two bits of the flags equal 2 and the composer
        // permits skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2105036829, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TaskDetailScreenKt.lambda-10.<anonymous> (TaskDetailScreen.kt:434)");
            }
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The text is a literal, so a non-zero constant is passed as the changed mask. The
            // slots here that render captured values pass 0.
            TextKt.Text__4IGK_g("Удалить задачу?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
