/*
 * Composable title for a list's context menu that shows the captured shopping list's title text.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.drabetra.klubochek.data.models.ShoppingList;

public final class ListContextMenuTitle implements Function2 {
    public final ShoppingList list;

    public ListContextMenuTitle(ShoppingList list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Skipped only when the two low flag bits equal 2 and the composer allows skipping.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-910190050, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ListContextMenu.<anonymous> (ListsScreen.kt:491)");
            }
            // Allows up to two lines, unlike the one-line labels nearby, with soft wrap off and an
            // ellipsis once the title exceeds them.
            TextKt.Text__4IGK_g(list.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
