/*
 * Row content for a cancel button: a single-line label that ends in an ellipsis when space runs
 * short.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal val CancelButtonContent2: @Composable RowScope.() -> Unit = {
    Text(
        text = "Отмена",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
