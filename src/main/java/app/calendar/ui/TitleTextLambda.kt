/*
 * Draws the string given at construction in titleLarge style when the instance is invoked. The
 * text sits centered in a box with 8dp horizontal and 4dp vertical padding.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TitleTextLambda(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        // The 48dp minimum height matches the surface in CategoryChipRow, so the text stays
        // vertically centered on each chip.
        Box(
            modifier = Modifier.heightIn(min = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text, modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp), style = MaterialTheme.typography.titleLarge)
        }
    }
}
