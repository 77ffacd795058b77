/*
 * Draws a single-line button label in the theme's error color, as a row-scoped composable body
 * that is invoked with a scope, a composer and changed flags.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow

/**
 * A single shared instance that keeps no per-call state, so every caller can reuse it.
 */
object TextButtonLabel : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(
        rowScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        rowScope as RowScope
        composer as Composer
        val flags = (changed as Number).toInt()
        // With flags 16, the body is skipped when the composer is skipping; flags 17 or 0 always
        // draw the label.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1147758958,
                    flags,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons\$BudgetScreenKt.lambda-22.<anonymous> (BudgetScreen.kt:1403)"
                )
            }
            // The Text uses Ellipsis overflow with maxLines 1, so a label too wide for the row is
            // cut with an ellipsis instead of wrapping.
            @Suppress("UNCHECKED_CAST")
            (label as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }

    // A composable lambda is compiled to a function of the composer and the changed flags.
    private val label: @Composable () -> Unit = {
        Text("Снять", color = MaterialTheme.colorScheme.error, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
