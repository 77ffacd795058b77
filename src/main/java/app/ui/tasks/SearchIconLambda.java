/*
 * Draws the filled Search vector from the default Material icon set with a fixed content
 * description, as a stateless body shared through INSTANCE.
 */
package app.ui.tasks;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Example: changed = 6 gives 6 & 3 = 2, so while the composer is skipping, the earlier
        // icon is kept. changed = 1 gives 1 & 3 = 1, so the icon is drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2136372456, intValue, -1, "ru.drabetra.klubochek.ui.screens.tasks.ComposableSingletons$TasksScreenKt.lambda-1.<anonymous> (TasksScreen.kt:192)");
        }
        IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "Поиск", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
