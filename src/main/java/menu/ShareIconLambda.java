/*
 * Composable body that draws the outlined share icon with a fixed content description; its single
 * INSTANCE is registered in MenuComposables under key 1432762312, the same key used for tracing
 * here.
 */
package menu;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIconLambda implements Function2 {
    public static final ShareIconLambda INSTANCE;

    static {
        ShareIconLambda instance;
        instance = new ShareIconLambda();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        Composer $composer = (Composer) composer;
        int $changed2 = ((Number) $changed).intValue();
        // Returns early through skipToGroupEnd when nothing changed and the composer can skip.
        if (($changed2 & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1432762312, $changed2, -1, "ru.drabetra.klubochek.ui.screens.menu.ComposableSingletons$MenuScreenKt.lambda-6.<anonymous> (MenuScreen.kt:389)");
            }
            // The content description is what accessibility services read; no modifier or tint is
            // given here.
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.Outlined.INSTANCE), "Поделиться блюдами сегодня", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
