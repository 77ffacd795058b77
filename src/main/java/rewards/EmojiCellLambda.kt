/*
 * Builds a composable that shows the given text centred in a box at 24 sp, normal weight, on one
 * line, so a long string never wraps the cell.
 */
package rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal fun EmojiCellLambda(
    text: String,
): @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Text(text, fontSize = 24.sp, fontWeight = FontWeight.Normal, maxLines = 1)
    }
}
