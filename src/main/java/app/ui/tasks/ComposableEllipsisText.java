/*
 * Composable content that renders the fixed string "Я" as a Text with ellipsis overflow, wrapped
 * in the usual skip and trace bracket. The shared INSTANCE backs ComposableSingletons.lambda7,
 * which is created with the same key, -673025907, used for traceEventStart here.
 */
package app.ui.tasks;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class ComposableEllipsisText implements TwoArgFunction {
    public static final ComposableEllipsisText INSTANCE = new ComposableEllipsisText();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports that it is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-673025907, changed, -1,
                        "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-7.<anonymous> (TasksScreen.kt:587)");
            }
            // This call passes 6 where the member-name and task-title Text calls pass 0 as the
            // first flags argument; the other arguments are the same.
            TextKt.Text__4IGK_g(
                    "Я",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    3120,
                    120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted text in place for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
