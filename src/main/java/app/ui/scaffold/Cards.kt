/*
 * Provides two themed building blocks: a full-width surface card whose inner padding follows the
 * theme's shape style, and a one-line badge that labels a family role. The card reads
 * AppTheme.LocalShapes during composition, so a change of style recomposes it with the new
 * padding. Each role gets a fixed label and a color from the colour scheme.
 */
package app.ui.scaffold

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.Role2
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.ShapeStyle
import androidx.compose.runtime.currentComposer

// ─── Базовая карточка ────────────────────────────────────────────────────────
@Composable
fun KlubochekCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shapes  = AppTheme.LocalShapes.current
    // This when must cover every ShapeStyle value: COMFORTABLE gives defaultPadding and COMPACT
    // gives smallPadding.
    val padding = when (shapes) {
        ShapeStyle.COMFORTABLE -> Dimens.defaultPadding
        ShapeStyle.COMPACT     -> Dimens.smallPadding
    }

    // animateContentSize with a 250 ms tween animates size changes of the content. With zero
    // elevation, the card stands out only by its surface color and its 16 dp corners.
    Card(
        modifier  = modifier.fillMaxWidth().animateContentSize(tween(250)),
        shape     = RoundedCornerShape(16.dp),
        colors    = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The chosen padding and the caller's content go to CardContent, and the result is then
        // called with the Card's column scope as receiver.
        CardContent(padding = padding, content = content)(this, currentComposer, 0)
    }
}

@Composable
fun RoleBadge(role: Role2, modifier: Modifier = Modifier) {
    // ADULT and MEMBER share the primary color, while CHILD and AUTISM_PROFILE share the secondary
    // color.
    val (label, badgeColor) = when (role) {
        Role2.OWNER  -> "Владелец" to MaterialTheme.colorScheme.tertiary
        Role2.ADULT  -> "Взрослый" to MaterialTheme.colorScheme.primary
        Role2.MEMBER -> "Участник" to MaterialTheme.colorScheme.primary
        Role2.CHILD  -> "Ребёнок" to MaterialTheme.colorScheme.secondary
        Role2.AUTISM_PROFILE -> "Ребёнок (особый профиль)" to MaterialTheme.colorScheme.secondary
    }
    val (text, color) = label to badgeColor
    // A single line with an ellipsis means a long label, such as the special-profile one, is cut
    // off instead of wrapping.
    Text(
        text = text, color = color, style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
}
