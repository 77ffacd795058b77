/*
 * Supplies a fixed one-line button label as a single shared composable row content, cut with an
 * ellipsis when space is short.
 */
package ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

private object OkButtonContent: @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(scope: RowScope) {
		Text(text = "ОК", overflow = TextOverflow.Ellipsis, maxLines = 1)
	}
}
