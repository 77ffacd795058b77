/*
 * Shows a one-line cancel label, cut with an ellipsis, as row-scoped content that Compose calls
 * with a composer and change flags. It skips its group when allowed, or calls the private label,
 * with trace events around the call.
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

object BudgetCancelButtonLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        intValue: Int
    ) {
        // Masks the flags with 17. For example, intValue 16 gives 16, so the group is skipped if
        // the composer is skipping. Values 0 or 17 fall through and run the label.
        if ((intValue and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -98693086,
                    intValue,
                    -1,
                    "ru.drabetra.klubochek.ui.screens.budget.ComposableSingletons\$BudgetScreenKt.lambda-38.<anonymous> (BudgetScreen.kt:1838)"
                )
            }
            // Calls the label with zero change flags. The row scope is not passed on, because the
            // label takes no receiver.
            @Suppress("UNCHECKED_CAST")
            (label as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    // A composable lambda is compiled to a function of the composer and the changed flags.
    private val label: @Composable () -> Unit = { Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis) }
}
