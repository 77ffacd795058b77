/*
 * Draws the filled Add icon with the content description "Добавить" whenever its composition group
 * is not skipped. ListDetailComposables wraps the shared, stateless INSTANCE as AddIconLambda.
 */
package app.listdetail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;

public final class AddIconComposable implements kotlin.jvm.functions.Function2 {
    public static final AddIconComposable INSTANCE = new AddIconComposable();

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        int intValue = ((Number) changed).intValue();
        // A value of 2 in the low two bits of changed means the caller reports no new input. While
        // the composer also allows skipping, the earlier output is kept and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key AddIconLambda is registered with, so trace events
                // line up with that singleton.
                ComposerKt.traceEventStart(-1573223604, intValue, -1, "ru.drabetra.klubochek.ui.screens.lists.ComposableSingletons$ListDetailScreenKt.lambda-9.<anonymous> (ListDetailScreen.kt:445)");
            }
            // The two trailing ints are Compose's changed and default flags for this call and must
            // be kept in step with the argument list if it is edited.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Добавить", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
