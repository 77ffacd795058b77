/*
 * Draws the filled Search icon with no content description as the body of SearchIconLambda in
 * ListsComposableSingletons. One stateless INSTANCE serves every use.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;

public final class SearchIconComposable implements kotlin.jvm.functions.Function2 {
    public static final SearchIconComposable INSTANCE = new SearchIconComposable();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        // Skips re-emitting the icon when the low bits of changed read 2 and the composer allows
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1886300626, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListsScreenKt.lambda-2.<anonymous> (ListsScreen.kt:144)");
            }
            // A null description leaves the icon without an accessibility label;
            // SearchLabelIconComposable draws the same vector with one.
            IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), (String) null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
