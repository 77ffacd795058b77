/*
 * Draws the outlined Bookmark icon with a fixed content description. It has the same
 * skip-and-trace shape as SearchIconLambda but takes its icon from the outlined icon set.
 */
package app.ui.tasks;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BookmarkKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplatesIconLambda implements Function2 {
    public static final TemplatesIconLambda INSTANCE = new TemplatesIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // The early return after skipToGroupEnd comes before any trace call, which keeps the trace
        // span and the composer group balanced on the skip path.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1901736143, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-2.<anonymous> (TasksScreen.kt:195)");
        }
        IconKt.Icon_ww6aTOc(BookmarkKt.getBookmark(Icons.Outlined.INSTANCE), "Шаблоны", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
