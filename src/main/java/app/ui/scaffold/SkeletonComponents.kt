/*
 * Draws grey placeholder shapes that pulse while real content is not yet shown. SkeletonDashboard
 * stacks three SkeletonCard instances, and each card lays out five SkeletonLine bars: a header row
 * plus two text rows. Each bar runs its own fade animation. Nothing is shared between these
 * composables; the card reads only the current LocalShapes value and theme colors.
 */
package app.ui.scaffold

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalShapes

@Composable
fun SkeletonCard(
    modifier: Modifier = Modifier,
) {
    // Inner card padding follows the current density setting
    val padding = when (LocalShapes.current.ordinal) {
        // Ordinal 0 maps to Dimens.defaultPadding and ordinal 1 to Dimens.smallPadding; any later
        // ordinal reaches the else branch and throws, so a new entry needs its own branch here.
        0 -> Dimens.defaultPadding
        1 -> Dimens.smallPadding
        else -> throw NoWhenBranchMatchedException()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Clipping comes before the background so the surface fill gets 16dp rounded corners, and
        // padding comes last so it sits inside the colored area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(padding.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SkeletonLine(
                    width = 24.dp,
                    height = 24.dp)
                Spacer(Modifier.width(8.dp))
                SkeletonLine(
                    width = 100.dp,
                    height = 16.dp)
                // The weighted spacer takes all leftover row width, pushing the 40dp bar to the
                // right edge.
                Spacer(Modifier.weight(1.0f))
                SkeletonLine(
                    width = 40.dp,
                    height = 16.dp)
            }
            Spacer(Modifier.height(8.dp))
            SkeletonLine(
                width = 200.dp,
                height = 12.dp)
            Spacer(Modifier.height(4.dp))
            SkeletonLine(
                width = 160.dp,
                height = 12.dp)
        }
    }
}


@Composable
fun SkeletonDashboard(
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Three cards are drawn, each followed by a 12dp gap, including a gap after the last card.
        for (i in 0..<3) {
            SkeletonCard()
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}


@Composable
fun SkeletonLine(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    // Pulsing placeholder alpha
    val infiniteTransition = rememberInfiniteTransition(label = "skeleton")
    // Alpha goes from 0.3 to 0.7 in 800ms and then back, so one full pulse takes 1600ms.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800),
            repeatMode = RepeatMode.Reverse),
        label = "alpha")
    // Alpha is applied to the whole box, so the surfaceVariant fill shows at 30 to 70 percent
    // opacity.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .alpha(alpha)
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant))
}
