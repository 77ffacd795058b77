/*
 * Singleton composable body that draws the close icon for the update banner. It is tinted
 * onSecondaryContainer and labelled for accessibility as hiding the update banner.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateBannerCloseIcon implements Function2 {
    public static final UpdateBannerCloseIcon INSTANCE = new UpdateBannerCloseIcon();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // When the low two bits equal 2, the caller reports no change, and a skipping composer
        // jumps to the group end instead of redrawing.
        if ((changedFlags & 3) != 2 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key RootScaffoldSingletons assigns to
                // updateBannerCloseIcon.
                ComposerKt.traceEventStart(-2041919095, changedFlags, -1, "ru.drabetra.klubochek.core.navigation.ComposableSingletons$RootScaffoldKt.lambda-2.<anonymous> (RootScaffold.kt:384)");
            }
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Скрыть баннер обновления", null, MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable).getOnSecondaryContainer_0d7_KjU(), composerImpl, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Both paths return Unit, because Function2 requires an Object result.
        return Unit.INSTANCE;
    }
}
