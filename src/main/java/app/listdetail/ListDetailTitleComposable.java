/*
 * Renders a single-line heading from a ShoppingList captured at construction: its emoji and title,
 * or a fixed fallback when no list is present. Because the list is captured, each list needs its
 * own instance, unlike the stateless icon singletons.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;
import ru.drabetra.klubochek.data.models.ShoppingList;

public final class ListDetailTitleComposable implements kotlin.jvm.functions.Function2 {
    /**
     * May be null; invoke then shows the fallback "Список".
     */
    public final ShoppingList list;

    public ListDetailTitleComposable(ShoppingList list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2132726006, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ListDetailScreen.<anonymous>.<anonymous>.<anonymous> (ListDetailScreen.kt:152)");
            }
            ShoppingList shoppingList = this.list;
            // The text is built on every non-skipped pass. For example, emoji "🛒" and title
            // "Groceries" give "🛒 Groceries", which is clipped to one line with an ellipsis.
            TextKt.Text__4IGK_g(shoppingList != null ? shoppingList.emoji + " " + shoppingList.title : "Список", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
