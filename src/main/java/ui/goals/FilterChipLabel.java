/*
 * Draws the text of one status filter chip, choosing the caption from the captured filter's
 * ordinal. Compose calls invoke with a composer and changed flags. It skips the body when nothing
 * changed and the composer allows skipping, and otherwise wraps the Text call in optional trace
 * events.
 */
package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;

/** Label of a status filter chip in the goal filter row. */
public final class FilterChipLabel implements Function2 {
    public final GoalStatusFilter f;

    public FilterChipLabel(GoalStatusFilter f) {
        this.f = f;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int i = ((Number) arg2).intValue();
        // Low two bits equal to 2 mean no forced or changed input, so a skipping composer jumps to
        // the group end. Ordinals 0 to 3 follow ACTIVE, DONE, ARCHIVED, ALL; for example DONE
        // gives "Достигнутые". The default branch throws NoWhenBranchMatchedException, so adding a
        // constant to GoalStatusFilter without a caption here breaks this label. Text gets
        // ellipsis overflow and maxLines 1.
        if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-420605386, i, -1, "ru.drabetra.klubochek.ui.screens.goals.GoalFilterRow.<anonymous>.<anonymous>.<anonymous> (GoalsScreen.kt:326)"); TextKt.Text__4IGK_g(switch (f.ordinal()) { case 0 -> "Активные"; case 1 -> "Достигнутые"; case 2 -> "Архив"; case 3 -> "Все"; default -> throw new NoWhenBranchMatchedException(); }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
        return Unit.INSTANCE;
    }
}
