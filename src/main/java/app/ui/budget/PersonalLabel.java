/*
 * Emits a short tag text that takes its style and color from the current Material theme, skipping
 * work when Compose reports nothing changed. Because the theme is read during composition, the tag
 * follows whatever theme encloses it.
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

// Small padded "personal" tag in the tertiary color
public final class PersonalLabel implements TwoArgFunction {
    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final PersonalLabel INSTANCE = new PersonalLabel();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int flags = ((Number) flagsObj).intValue();
        // The low two flag bits equal to 2, together with a composer that can skip, means the tag
        // is not emitted again.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1309651448, flags, -1, "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons$BudgetScreenKt.lambda-6.<anonymous> (BudgetScreen.kt:758)");
            }

            // Both theme lookups take the composer, so they read the MaterialTheme in effect at
            // this point in the tree, not a fixed palette.
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // The small label typography is passed as the text style; the tertiary color passed
            // separately overrides any color in that style.
            TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
            long tertiary = theme.getColorScheme(composer, stable).getTertiary_0d7_KjU();
            // The padding adds 4 dp on the left and right and 2 dp on the top and bottom around
            // the text. The tag stays on one line and ends in an ellipsis if it does not fit.
            TextKt.Text__4IGK_g("Личное",
                    PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(4), Dp.constructor_impl(2)),
                    tertiary, 0L, null, null, null, 0L, null, null, 0L,
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, labelSmall, composer, 54, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
