/*
 * Composable content lambda that draws one fixed text label, "Отмена", from nothing but the
 * composer and its change flags; p1 is never read.
 */
package app.notes

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

object CancelButtonLabel2 : ThreeArgFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        var i3 = i
        // With bit 0 clear and bit 4 set, a composer that may skip reuses the earlier output: a
        // flag value of 16 skips, while 17 or 0 always draws the text again.
        if ((i3 and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1574193026,
                    i3,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.notes.ComposableSingletons\$PersonalScreenKt.lambda-6.<anonymous> (PersonalScreen.kt:507)"
                )
            }
            // The label is kept to one line with wrapping off, and any overflow is cut with an
            // ellipsis.
            TextKt.`Text--4IGK_g`(
                "Отмена",
                null,
                0L,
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
                120830
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
