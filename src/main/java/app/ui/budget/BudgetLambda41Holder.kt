/*
 * Holds a reusable row-content lambda that shows one fixed text label, kept to one line and cut
 * with an ellipsis.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/** Lambda-41 */
internal object BudgetLambda41Holder {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "Отмена", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
