/*
 * Composable content lambda that draws the fixed label "Удалить" in the theme's error color; p1 is
 * not read, and the composer and change flags drive whether anything is drawn.
 */
package app.notes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

object DeleteButtonLabel : ThreeArgFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        var i3 = i
        // A flag value of 16 lets a skipping composer jump straight to the group end; any value
        // with bit 0 set, such as 17, forces the label to be drawn again.
        if ((i3 and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1635932302,
                    i3,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons\$PersonalScreenKt.lambda-7.<anonymous> (PersonalScreen.kt:564)"
                )
            }
            // The color is read from the current MaterialTheme color scheme on each run, so a
            // theme change recolors the label; like the other labels it is limited to one line
            // with an ellipsis.
            TextKt.`Text--4IGK_g`(
                "Удалить",
                null,
                MaterialTheme.getColorScheme(
                    composer,
                    MaterialTheme.`$stable`
                )
                    .`getError-0d7_KjU`(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                TextOverflow.Companion.`getEllipsis-gIe3tQ8`(),
                false,
                1,
                0,
                null,
                null,
                composer,
                6,
                3120,
                120826
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
