/*
 * OK button label, kept to a single line and ended with an ellipsis when too long.
 */
package app.ui.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.OkButton() {
    Text("ОК", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
