/*
 * Renders a string supplied at construction as a single line that never wraps and ends in an
 * ellipsis when too long.
 */
package app.auth;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

public final class TextLine implements kotlin.jvm.functions.Function2 {

    /**
     * Set once in the constructor and never changed, so showing different text needs a new
     * instance.
     */
    public final String text;

    public TextLine(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Redraws unless the low two mask bits equal 2 while the composer is skipping, in which
        // case the earlier text is kept.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-127804629, intValue, -1, "ru.drabetra.klubochek.ui.screens.auth.RegisterFormContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:405)");
            }
            // Ellipsis together with one line and no soft wrap cuts long text at the end of its
            // single line.
            int overflow = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            TextKt.Text__4IGK_g(this.text, null, 0, 0, null, null, null, 0, null, null, 0, overflow, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
