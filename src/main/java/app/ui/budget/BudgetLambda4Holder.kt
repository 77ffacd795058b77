/*
 * Holds a reusable row-content lambda that draws a small calendar icon followed by a fixed
 * one-line text label, for any caller that offers a RowScope slot.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Lambda-4 */
internal object BudgetLambda4Holder {
    /**
     * The icon has a null content description, so screen readers skip it and announce only the
     * text; the 4dp spacer separates the 16dp icon from the label.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Today,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "Сегодня", overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
