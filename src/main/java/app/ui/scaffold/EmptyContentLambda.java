/*
 * Composable slot content that draws nothing, usable where a non-null content lambda is needed but
 * no UI should appear.
 */
package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Compose-лямбда без содержимого.
 */
public final class EmptyContentLambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyContentLambda instance = new EmptyContentLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = ((Number) p2).intValue();
        // Even with nothing to draw, the skip check and the tracing pair match the other lambdas:
        // flags 2 with a skipping composer go to skipToGroupEnd.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1911483012, i2, -1, "ru.drabetra.klubochek.ui.components.ComposableSingletons$KlubochekScaffoldKt.lambda-2.<anonymous> (KlubochekScaffold.kt:148)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
