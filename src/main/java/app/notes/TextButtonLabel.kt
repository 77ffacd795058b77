/*
 * Composable content lambda that shows the label string given at construction as one line of text,
 * so one class can serve any caption; p1 is never read.
 */
package app.notes

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.style.TextOverflow
import app.functions.ThreeArgFunction

class TextButtonLabel(
    val label: String
) : ThreeArgFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        var i3 = i
        // A flag value of 16 with a skipping composer reuses the earlier output; the label is not
        // compared here, since it is fixed for the life of the instance.
        if ((i3 and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    710727291,
                    i3,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.notes.ShareFormatChooserDialog.<anonymous>.<anonymous> (PersonalScreen.kt:613)"
                )
            }
            // Wrapping is turned off and maxLines is 1, so a caption that does not fit is cut with
            // an ellipsis.
            TextKt.`Text--4IGK_g`(
                label,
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
                0,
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
