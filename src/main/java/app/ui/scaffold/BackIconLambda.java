/*
 * Composable slot content that draws the auto-mirrored arrow-back icon, which flips in
 * right-to-left layouts, with the fixed content description "Назад" (Back).
 */
package app.ui.scaffold;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Compose-лямбда: иконка назад (стрелка влево).
 */
public final class BackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i2 = ((Number) p2).intValue();
        // The icon is drawn unless flags & 3 == 2 (for example flags 6) and the composer can skip.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889412007, i2, -1, "ru.drabetra.klubochek.ui.components.ComposableSingletons$KlubochekScaffoldKt.lambda-3.<anonymous> (KlubochekScaffold.kt:182)");
            }
            // The description is a literal rather than a string resource, so it does not follow
            // the app locale.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Назад", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
