/*
 * Composable body for the main screen: it either skips when Compose reports nothing changed, or
 * draws RootScaffold with optional tracing around the call.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions.TwoArgFunction;
import app.navigation.RootScaffoldKt;

import kotlin.Unit;

public final class MainScreenLambda implements TwoArgFunction {
    public static final MainScreenLambda INSTANCE = new MainScreenLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The low two bits of changed equal 2 when no input changed; only then, and only if the
        // composer allows skipping, is the group skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-499219872, changed, -1, "ru.drabetra.klubochek.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:72)");
            }
            RootScaffoldKt.RootScaffold(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
