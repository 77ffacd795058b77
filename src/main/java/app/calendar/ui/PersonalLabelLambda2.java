/*
 * Renders a small fixed Russian tag in the theme's tertiary colour and labelSmall style, padded 6
 * dp horizontally and 2 dp vertically, using one shared stateless instance.
 */
package app.calendar.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

public final class PersonalLabelLambda2 implements U0.e_2 {
    public static final PersonalLabelLambda2 INSTANCE = new PersonalLabelLambda2();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-936178390, changed, -1,
                        "example.homeapp.ui.screens.calendar.ComposableSingletons$CalendarScreenKt.lambda-19.<anonymous> (CalendarScreen.kt:885)");
            }
            // Style and colour are both looked up from MaterialTheme on each composition, so a
            // theme change alters the tag without any new arguments.
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer,
                    MaterialTheme.$stable).getLabelSmall();
            long tertiary = MaterialTheme.INSTANCE.getColorScheme(composer,
                    MaterialTheme.$stable).getTertiary_0d7_KjU();
            // padding_VpY3zN4 takes horizontal then vertical padding, giving 6 dp at the sides and
            // 2 dp at top and bottom. The tertiary colour fills the colour slot ahead of any
            // colour in labelSmall. Ellipsis overflow with maxLines 1 keeps the tag on a single
            // line.
            TextKt.Text__4IGK_g(
                    "Личное",
                    PaddingKt.padding_VpY3zN4(Modifier.Companion,
                            Dp.constructor_impl(6), Dp.constructor_impl(2)),
                    tertiary,
                    0L, null, null, null, 0L, null, null, 0L,
                    TextOverflow.Companion.getEllipsis_gIe3tQ8(),
                    false, 1, 0, null,
                    labelSmall,
                    composer, 54, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return H0.C_2.a;
    }
}
