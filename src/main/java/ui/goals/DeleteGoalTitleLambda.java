/*
 * Renders the title text «Удалить цель?» for the delete-goal prompt. The shared INSTANCE is
 * wrapped by GoalsScreenLambdas.lambda5 under the same key it passes to traceEventStart.
 */
package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteGoalTitleLambda implements Function2 {
    public static final DeleteGoalTitleLambda INSTANCE = new DeleteGoalTitleLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changedObj).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1259714870, flags, -1, "ru.drabetra.klubochek.ui.screens.goals.ComposableSingletons$GoalsScreenKt.lambda-5.<anonymous> (GoalsScreen.kt:728)");
            }
            // Ellipsis overflow with soft wrap off and maxLines 1 keeps the title on a single
            // line, cutting text that doesn't fit instead of wrapping it.
            TextKt.Text__4IGK_g("Удалить цель?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
