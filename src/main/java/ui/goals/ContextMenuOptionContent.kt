/*
 * Renders a menu option as a row with a tinted icon and a one-line label in the same color. The
 * class is itself a composable function of RowScope, so an instance can be passed as row content,
 * and equal icon, color and label give equal instances.
 */
package ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private data class ContextMenuOptionContent(
	val icon: ImageVector,
	val color: Color,
	val label: String
): @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(scope: RowScope) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			// No content description is given, so the label is the only text naming the option.
			Icon(
				imageVector = icon,
				contentDescription = null,
				modifier = Modifier.size(20.dp),
				tint = color
			)

			Spacer(Modifier.width(12.dp))

			// Weight 1f gives the label whatever width is left after the 20 dp icon and 12 dp gap,
			// so a long label is cut with an ellipsis instead of widening the row.
			Text(
				text = label,
				modifier = Modifier.weight(1f),
				color = color,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)
		}
	}
}
