/*
 * Draws a horizontal and a vertical progress bar, each as a rounded track Box with a filled inner
 * Box sized to a fraction of the track. Progress is clamped to 0..1, so values outside that range
 * show an empty or a full bar.
 */
package app.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun KlubochekProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    trackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    height: Dp,
) {
    // A corner radius of half the height makes the ends fully round, and clipping before the
    // background cuts the fill to the same shape.
    Box(modifier = modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(height / 2)).background(trackColor)) {
        // For example, 0.4 fills 40% of the width from the start edge, and 1.7 is clamped to 1 and
        // fills the whole width.
        Box(modifier = Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().background(color))
    }
}

@Composable
fun VerticalKlubochekProgressBar(
    progress: Float,
    modifier: Modifier,
    color: Color,
    trackColor: Color,
    width: Dp,
) {
    // Only the width is set here, so the modifier passed in must give the height.
    Box(modifier = modifier.width(width).clip(RoundedCornerShape(width / 2)).background(trackColor)) {
        // The fill is aligned to the bottom, so it grows upward.
        Box(
            modifier = Modifier
                .fillMaxHeight(progress.coerceIn(0f, 1f))
                .align(Alignment.BottomCenter)
                .width(width)
                .background(color),
        )
    }
}
