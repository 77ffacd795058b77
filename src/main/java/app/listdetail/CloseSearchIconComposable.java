/*
 * Draws the filled Close icon labelled "Закрыть поиск". ListsComposableSingletons wraps the
 * stateless INSTANCE as CloseSearchIconLambda, and every composition reuses it.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;

public final class CloseSearchIconComposable implements kotlin.jvm.functions.Function2 {
    public static final CloseSearchIconComposable INSTANCE = new CloseSearchIconComposable();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the group is left
        // as it was, so the icon is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Runs only while a trace is recording; key 1304639696 matches the one
                // CloseSearchIconLambda registers, tying the event to that singleton.
                ComposerKt.traceEventStart(1304639696, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListsScreenKt.lambda-3.<anonymous> (ListsScreen.kt:157)");
            }
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Закрыть поиск", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
