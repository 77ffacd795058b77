/*
 * Composable label for a cancel button, kept to one line and cut with an ellipsis when it
 * overflows.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class CancelTextButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Отмена", maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
