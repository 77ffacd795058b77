/*
 * Renders the single-line copy label inside a row and ends overflowing text with an ellipsis.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun RowScope.CopyLabelComposable() {
	Text(
		text = "Скопировать",
		maxLines = 1,
		overflow = TextOverflow.Ellipsis
	)
}
