/*
 * Draws a goal status badge as single-line, ellipsized text in the caller's colour. It uses
 * medium-weight labelMedium type with 10dp side padding and 4dp vertical padding.
 */
package ui.goals

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private class GoalStatusBadgeContent(
    private val text: String,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        )
    }
}

/**
 * Builds a new badge holder from text and colour on every call and invokes it at once, so nothing
 * is kept between recompositions.
 */
@Composable
internal fun goalStatusBadgeContent(text: String, color: Color) = GoalStatusBadgeContent(text, color)()
