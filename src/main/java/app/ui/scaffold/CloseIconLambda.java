/*
 * Composable slot content that shows the default filled close icon, with its accessibility
 * description looked up from an Android string resource.
 */
package app.ui.scaffold;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose-лямбда: иконка закрытия (крестик).
 */
public final class CloseIconLambda implements kotlin.jvm.functions.Function2 {
    public static final CloseIconLambda instance = new CloseIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = ((Number) p2).intValue();
        // For flags 2 with a skipping composer, the icon is not redrawn and skipToGroupEnd keeps
        // the previous output; other low-bit values always draw.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(555130452, i2, -1, "ru.drabetra.klubochek.ui.components.ComposableSingletons$KlubochekScaffoldKt.lambda-4.<anonymous> (KlubochekScaffold.kt:331)");
            }
            // stringResource resolves through the composer, so on recomposition the description
            // follows the current configuration, such as locale.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(2131623971, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
