/*
 * Shows the cancel label on one line, cut with an ellipsis when the row leaves too little width.
 */
package app.ui.budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun androidx.compose.foundation.layout.RowScope.CancelButtonContent() {
    Text(
        "Отмена",
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
