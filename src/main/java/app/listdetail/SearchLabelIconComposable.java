/*
 * Draws the filled Search icon described as "Поиск" for SearchLabelIconLambda in
 * ListsComposableSingletons. It matches SearchIconComposable except for that description and its
 * trace key.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;

public final class SearchLabelIconComposable implements kotlin.jvm.functions.Function2 {
    public static final SearchLabelIconComposable INSTANCE = new SearchLabelIconComposable();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the group keeps
        // its earlier output.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key -2124099972 matches the one SearchLabelIconLambda registers, so trace events
                // map to that singleton.
                ComposerKt.traceEventStart(-2124099972, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListsScreenKt.lambda-4.<anonymous> (ListsScreen.kt:163)");
            }
            IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), "Поиск", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
