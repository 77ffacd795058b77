/*
 * Composable lambda object that captures one list label and renders it with the purchases suffix.
 * Only the label differs per instance.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable label for the purchases option, built from the list label
 * and a fixed suffix. It stays on one line and is ellipsized when too long.
 */
public final class ListPurchasesLabel implements Function2 {
    /**
     * Set once in the constructor, so a new label needs a new instance.
     */
    public final String label;

    public ListPurchasesLabel(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // Skipped only when the low two flag bits equal 2 and the composer allows skipping;
        // otherwise the label is drawn again.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-234580002, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ListDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListDetailScreen.kt:200)");
            }
            // The suffix follows a space, so a label "Milk" becomes "Milk (покупки)" and is then
            // cut to one line if too wide.
            TextKt.Text__4IGK_g(label + " (покупки)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
