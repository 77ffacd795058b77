/*
 * Composable lambda for an "Overspend" badge. During composition it reads the labelSmall text
 * style and the onErrorContainer colour from the current MaterialTheme. It then draws the word
 * with 6 dp horizontal and 2 dp vertical padding on a single ellipsized line.
 */
package app.ui.budget;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.functions.TwoArgFunction;
import kotlin.Unit;

public final class OverspendLabel implements TwoArgFunction {
    public static final OverspendLabel INSTANCE = new OverspendLabel();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing changed since the last composition: skip this group.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(3832680, changed, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-16.<anonymous> (BudgetScreen.kt:1326)");
        }
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        // Both theme reads take the same $stable value and the composer, so they can only run
        // inside composition.
        int i = MaterialTheme.$stable;
        TextStyle labelSmall = materialTheme.getTypography(composer, i).getLabelSmall();
        // The colour comes back as a packed long, which is why it is held as a primitive and
        // passed straight into the color slot of Text.
        long onErrorContainer_0d7_KjU = materialTheme.getColorScheme(composer, i).getOnErrorContainer_0d7_KjU();
        // Style and colour are read fresh on every run of this body, so a theme change recolours
        // the badge on the next recomposition.
        TextKt.Text__4IGK_g("Перерасход", PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)), onErrorContainer_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, labelSmall, composer, 54, 3120, 55288);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
