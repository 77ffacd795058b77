/*
 * Composable slot content that emits an empty Spacer whose only size comes from status-bar insets
 * padding, so it reserves space equal to the status bar.
 */
package app.ui.scaffold;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

/**
 * Compose-лямбда: Spacer с отступом под статус-бар.
 */
public final class StatusBarSpacerLambda implements kotlin.jvm.functions.Function2 {
    public static final StatusBarSpacerLambda instance = new StatusBarSpacerLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = ((Number) p2).intValue();
        // Flags 2 with a skipping composer leave the spacer untouched via skipToGroupEnd; flags 0,
        // 1 or 3 always re-emit it.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(900683463, i2, -1, "ru.drabetra.klubochek.ui.components.ComposableSingletons$KlubochekScaffoldKt.lambda-1.<anonymous> (KlubochekScaffold.kt:115)");
            }
            // Without statusBarsPadding the Spacer would have zero size, since no other size
            // modifier is applied.
            SpacerKt.Spacer(WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
