/*
 * Supplies the content of a delete button: the label "Удалить" in the theme's error color, on one
 * line, ellipsized when it overflows.
 */
package menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val DeleteButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        "Удалить",
        color = MaterialTheme.colorScheme.error,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
