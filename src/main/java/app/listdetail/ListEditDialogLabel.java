/*
 * Composable lambda that draws one captured string as a label in the list edit dialog. Each label
 * gets its own instance.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListEditDialogLabel implements Function2 {
    public final String text;

    public ListEditDialogLabel(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) changed).intValue();
        // The body is skipped only when the two low flag bits equal 2 and the composer may skip;
        // otherwise the label is redrawn.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1625859160, flags, -1, "ru.drabetra.klubochek.ui.screens.lists.ListEditDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListEditDialog.kt:251)");
            }
            int ellipsis_gIe3tQ8 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // One line with soft wrap off, so a long label ends in an ellipsis instead of pushing
            // the dialog layout taller.
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis_gIe3tQ8, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
