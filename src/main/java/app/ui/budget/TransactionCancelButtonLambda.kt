/*
 * Row-scoped cancel label for the transaction dialog, called by Compose with a composer and change
 * flags. It either skips its whole group or draws a single-line label ending in an ellipsis, with
 * trace events around the draw when tracing is on.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow

object TransactionCancelButtonLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        intValue: Int
    ) {
        // With 17 as mask, only a result of 16 allows skipping, and only if the composer is
        // skipping. For example, intValue 17 gives 17, so the label is drawn again.
        if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1250620102,
                    intValue,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons\$BudgetScreenKt.lambda-35.<anonymous> (BudgetScreen.kt:1758)"
                )
            }
            // The label takes no row scope, so only the composer and zero change flags are passed.
            @Suppress("UNCHECKED_CAST")
            (label as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    // A composable lambda is compiled to a function of the composer and the changed flags.
    private val label: @Composable () -> Unit = { Text(text = "Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis) }
}
