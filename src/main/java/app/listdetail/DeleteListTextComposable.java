/*
 * Emits the fixed question "Удалить список?" as one line of text for DeleteListTextLambda in
 * ListsComposableSingletons, reusing one stateless INSTANCE.
 */
package app.listdetail;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import app.functions.TwoArgFunction;

public final class DeleteListTextComposable implements kotlin.jvm.functions.Function2 {
    public static final DeleteListTextComposable INSTANCE = new DeleteListTextComposable();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        // A value of 2 in the low bits of changed, combined with a skipping composer, means
        // nothing is new, so the text group is skipped whole.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(499324498, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListsScreenKt.lambda-8.<anonymous> (ListsScreen.kt:223)");
            }
            // Arguments follow Material3 Text by position: Ellipsis overflow, softWrap false and
            // maxLines 1 keep the text on one line and end it with an ellipsis when it is too
            // wide. The last three ints are changed and default flags tied to this argument list.
            TextKt.Text__4IGK_g("Удалить список?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 6, 3120, 120830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
