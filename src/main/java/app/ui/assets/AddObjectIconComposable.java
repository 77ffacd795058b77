/*
 * Draws the default "add" icon with a fixed Russian content description, as a stateless composable
 * body that receives the Composer and a changed-flags integer. It skips its group when Compose
 * reports nothing changed, and it brackets the drawing with trace events only while tracing is on.
 */
package app.ui.assets;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class AddObjectIconComposable implements TwoArgFunction {
    /**
     * One shared instance is enough because the body captures no fields and draws the same icon on
     * every call.
     */
    public static final AddObjectIconComposable INSTANCE = new AddObjectIconComposable();

    public AddObjectIconComposable() {
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object messageArg, Object severityArg) {
        Composer composer = (Composer) messageArg;
        int intValue = ((Number) severityArg).intValue();
        // The low two bits equal to 2 mean no inputs changed; together with a skipping composer
        // the group is skipped, so the icon keeps its last output instead of being redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end trace calls sit behind the same check, so events stay paired when
            // tracing is switched on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-363723939, intValue, -1, "ru.drabetra.klubochek.ui.screens.assets.ComposableSingletons$AssetsScreenKt.lambda-1.<anonymous> (AssetsScreen.kt:138)");
            }
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Добавить объект", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
