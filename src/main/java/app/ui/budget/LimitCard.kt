/*
 * Renders one budget limit as a card. The header row shows the category emoji and name, the spent
 * amount against the limit, an over-limit badge, and an optional actions menu. Below it sit a
 * progress bar and a percentage line. The card computes none of its figures: the caller passes
 * percent, progress, colour and warning flags already derived. The menu's open state and the
 * removal confirmation are MutableState flags owned by the caller. They are passed to
 * LimitActionsMenuItems, so menu actions can close the menu or ask for confirmation.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat
import app.ui.scaffold.KlubochekProgressBar
import ru.drabetra.klubochek.data.models.BudgetLimit

/**
 * percent is used only for the label and progress only for the bar, so the caller keeps them
 * consistent. For example, progress 1.3 fills the bar exactly, while the label can still read
 * 130%.
 */
@Composable
internal fun LimitCard(
    limit: BudgetLimit,
    percent: Int,
    progress: Float,
    progressColor: Color,
    isOverLimit: Boolean,
    isWarning: Boolean,
    showMenu: Boolean,
    menuExpanded: MutableState<Boolean>,
    onEdit: () -> Unit,
    confirmRemove: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(categoryEmoji(limit.category), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.width(8.dp))
            // The weight makes this column take whatever width is left, so the badge and menu
            // button keep their size and long category names are ellipsized instead.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    limit.category,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The spent and limit amounts are joined into one line of up to two lines, each
                // amount formatted by MoneyFormat.formatRubles.
                Text(
                    "${MoneyFormat.formatRubles(limit.spentRub)} из ${MoneyFormat.formatRubles(limit.limitRub)}",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The badge appears only when isOverLimit is true. The warning state has no badge and
            // shows only through the percentage colour.
            if (isOverLimit) {
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = MaterialTheme.colorScheme.errorContainer,
                ) {
                    Text(
                        "ПРЕВЫШЕН",
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // With showMenu false, neither the button nor the dropdown is composed. The button
            // sets menuExpanded to true, and dismissing the dropdown sets it back to false.
            if (showMenu) {
                IconButton(onClick = { menuExpanded.value = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "Действия с лимитом")
                }
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                ) {
                    LimitActionsMenuItems(
                        onEdit = onEdit,
                        menuExpanded = menuExpanded,
                        confirmRemove = confirmRemove,
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // coerceIn clamps the bar to the range from empty to full, so a negative or above-1
        // progress never overdraws the track.
        KlubochekProgressBar(
            progress = progress.coerceIn(0f, 1f),
            color = progressColor,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            height = 8.dp,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "$percent%",
            style = MaterialTheme.typography.labelSmall,
            color = when {
                isOverLimit -> MaterialTheme.colorScheme.error
                isWarning -> progressColor
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            },
            maxLines = 1,
        )
    }
}
