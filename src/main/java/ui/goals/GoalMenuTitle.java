/*
 * Shows the captured goal's title as the heading of the goal context menu, reading the title each
 * time invoke runs. Like the other label blocks, it skips when the changed flags show nothing to
 * redraw and the composer is skipping, and otherwise draws the text inside optional trace events.
 */
package ui.goals;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.drabetra.klubochek.data.models.Goal;

/** Goal title shown in the goal context menu. */
public final class GoalMenuTitle implements Function2 {
    public final Goal goal;

    public GoalMenuTitle(Goal goal) {
        this.goal = goal;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int i = ((Number) arg2).intValue();
        // Unlike the one-line labels, this passes maxLines 2 with ellipsis overflow, so a long
        // title wraps once and is then cut off.
        if ((i & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); } else { if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2140455760, i, -1, "ru.drabetra.klubochek.ui.screens.goals.GoalContextMenu.<anonymous> (GoalsScreen.kt:632)"); TextKt.Text__4IGK_g(goal.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830); if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd(); }
        return Unit.INSTANCE;
    }
}
