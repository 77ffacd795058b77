/*
 * Shows a one-line label for a transfer button in a row, cut with an ellipsis when space runs out.
 */
package ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal object TransferButtonLabel {
	@Composable
	operator fun RowScope.invoke() {
		Text("Передать", maxLines = 1, overflow = TextOverflow.Ellipsis)
	}
}
