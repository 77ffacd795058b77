/*
 * Draws the filled Add icon from the default Material icon set with the content description
 * "Создать награду" (create reward). It is a shared stateless body, which RewardsScreenSingletons
 * wraps as rewardsIconLambda under the key traced below.
 */
package rewards;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.functions.TwoArgFunction;

public final class RewardsScreenIconLambda implements TwoArgFunction {
    public static final RewardsScreenIconLambda instance = new RewardsScreenIconLambda();

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two changed bits equal 2 and the composer is skipping, the icon group is
        // reused rather than redrawn.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1103168921, iIntValue, -1, "ru.drabetra.klubochek.ui.screens.rewards.ComposableSingletons$RewardsScreenKt.lambda-1.<anonymous> (RewardsScreen.kt:136)");
            }
            // The description is what accessibility services read, because the icon has no visible
            // text.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "Создать награду", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
