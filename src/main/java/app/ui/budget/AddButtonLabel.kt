/*
 * Shows the add label on one line with an ellipsis; callable only inside a row's content.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.AddButtonLabel() {
    Text(
        "Добавить",
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
