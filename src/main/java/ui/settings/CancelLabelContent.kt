/*
 * Draws a plain single-line cancel label in the default text color, ellipsized when space runs
 * out.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
private fun RowScope.CancelLabelContent() = Text(
    "Отмена",
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
)
