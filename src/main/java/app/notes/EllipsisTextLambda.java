/*
 * Draws its stored string as a one-line Text that ends in an ellipsis when too long, skipping when
 * the composer reports no change.
 */
package app.notes;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose: content lambda for a single-line ellipsized Text
public final class EllipsisTextLambda implements Function2 {
    /**
     * Fixed at construction; every invocation draws this same string.
     */
    public final String text;

    public EllipsisTextLambda(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int intValue = ((Number) arg1).intValue();
        // Low two bits equal to 2 mean nothing changed, so a skipping composer reuses the last
        // output.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1065707308, intValue, -1, "ru.drabetra.klubochek.ui.screens.notes.ShareFormatChooserDialog.<anonymous> (PersonalScreen.kt:595)");
            }
            // softWrap false and maxLines 1 keep the text on one line; ellipsis overflow marks the
            // cut.
            TextKt.Text__4IGK_g(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
