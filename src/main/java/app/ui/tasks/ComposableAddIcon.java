/*
 * Composable content that draws the default filled Add icon with a fixed content description,
 * inside Compose's usual skip-or-run and trace bracket. The shared INSTANCE is the body wrapped by
 * ComposableSingletons.lambda3, which uses the same key, -486527824, that is passed to
 * traceEventStart here.
 */
package app.ui.tasks;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class ComposableAddIcon implements TwoArgFunction {
    public static final ComposableAddIcon INSTANCE = new ComposableAddIcon();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // The body runs unless the low two bits of the changed mask equal 2 and the composer is
        // skipping; in that case skipToGroupEnd keeps the earlier output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-486527824, changed, -1,
                        "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-3.<anonymous> (TasksScreen.kt:272)");
            }
            IconKt.Icon_ww6aTOc(
                    AddKt.getAdd(Icons.INSTANCE.getDefault()),
                    "Создать задачу",
                    null,
                    0L,
                    composer,
                    48,
                    12);
            // Trace end is guarded by the same isTraceInProgress check as the start, so the two
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
