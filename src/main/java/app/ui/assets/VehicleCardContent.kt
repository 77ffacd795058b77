/*
 * Renders a vehicle Asset as a vertical card: a clickable header with a car icon, name lines and
 * an optional plate badge, then metric cells, expiry chips, notes and an expense section. Each
 * section whose source fields are null or blank is left out rather than shown empty. The enabled
 * flag gates the header click and is passed on to the expense section along with onEdit, onDelete
 * and onStatusChange. onClick serves both short and long presses.
 */
package app.ui.assets

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.outlined.LocalGasStation
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.functions.ZeroArgFunction
import app.format.MoneyFormat
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import investments.formatDate
import ru.drabetra.klubochek.data.models.AssetExpense
import ru.drabetra.klubochek.data.models.Asset

/**
 * onClick is wired only to the header row; onEdit, onDelete and onStatusChange are not used here
 * directly but are forwarded to expensesSection.
 */
class VehicleCardContent(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val asset: Asset,
    val onEdit: () -> Unit,
    val onDelete: (AssetExpense) -> Unit,
    val onStatusChange: (AssetExpense) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(): Any? {
        // spacedBy puts 10dp between the sections that are actually emitted, so a section skipped
        // below leaves no extra gap.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .minimumInteractiveComponentSize()
                    .combinedClickable(enabled = enabled, onLongClick = onClick, onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(36.dp).clip(RoundedCornerShape(10.dp))
                        .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.12f))
                ) {
                    Icon(
                        imageVector = Icons.Outlined.DirectionsCar,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the text column only the width left after the icon, spacer and
                // plate badge, so long names ellipsize instead of pushing the badge off the row.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f)
                ) {
                    // The heading falls back to title when makeModel is null or blank, for example
                    // makeModel "  " with title "Car" gives the heading "Car".
                    val model = asset.makeModel?.takeUnless { it.isBlank() } ?: asset.title
                    Text(
                        text = model,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = (FontWeight.SemiBold),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A blank title is skipped, and so is a title equal to the heading (a non-blank
                    // makeModel, or the title itself when makeModel is blank).
                    val title = asset.title.takeIf {
                        // For example, makeModel "M" with title "M" shows one line, while
                        // makeModel "M" with title "Daily" adds "Daily" as a second line.
                        !it.isBlank() && it != model
                    }
                    if (title != null) {
                        Text(
                            text = title,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // A null or blank plateNumber means no badge at all, not an empty one.
                val plate = asset.plateNumber?.takeUnless { it.isBlank() }
                if (plate != null) {
                    PlateBadge(plate)
                }
            }
            // Cells are added in the fixed order year, mileage, fuel, each only when its field is
            // non-null (fuel also non-blank), so the list holds zero to three entries.
            val cells = buildList<MetricCell> {
                val year = asset.year
                if (year != null) {
                    add(
                        MetricCell(
                            icon = Icons.Outlined.CalendarMonth,
                            label = "Год",
                            value = year.toString()
                        )
                    )
                }
                val mileageKm = asset.mileageKm
                if (mileageKm != null) {
                    add(
                        MetricCell(
                            icon = Icons.Outlined.Speed,
                            label = "Пробег",
                            value = "${MoneyFormat.formatDecimal(mileageKm)} км"
                        )
                    )
                }
                val fuelType = asset.fuelType?.takeUnless { it.isBlank() }
                if (fuelType != null) {
                    add(
                        MetricCell(
                            icon = Icons.Outlined.LocalGasStation,
                            label = "Топливо",
                            value = fuelType
                        )
                    )
                }
            }
            // With no cells the metric row is omitted entirely.
            if (!cells.isEmpty()) {
                metricRow(cells = cells)
            }
            val osagoExpiry = asset.osagoExpiry?.takeUnless { it.isBlank() }
            val inspectionDue = asset.inspectionDue?.takeUnless { it.isBlank() }
            // The chip row appears if either date is non-blank; with only one date, that chip
            // alone carries weight 1f and fills the row.
            if (osagoExpiry != null || inspectionDue != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    if (osagoExpiry != null) {
                        // The chip label uses the date after formatDate, while isOverdue and
                        // isExpiringSoon receive the raw stored string.
                        expiryChip(
                            label = "ОСАГО до ${formatDate(osagoExpiry)}",
                            overdue = isOverdue(osagoExpiry),
                            soon = isExpiringSoon(osagoExpiry),
                            modifier = Modifier.weight(1f)
                        )
                    }
                    if (inspectionDue != null) {
                        expiryChip(
                            label = "ТО до ${formatDate(inspectionDue)}",
                            overdue = isOverdue(inspectionDue),
                            soon = isExpiringSoon(inspectionDue),
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
            val notes = asset.notes?.takeUnless { it.isBlank() }
            if (notes != null) {
                // Non-blank notes show up to three lines, and longer notes end in an ellipsis.
                Text(
                    text = notes,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The expense list is passed on on every composition, even when it is empty; what an
            // empty list shows is decided by expensesSection.
            expensesSection(
                expenses = asset.expenses,
                enabled = enabled,
                onEdit = onEdit,
                onDelete = onDelete,
                onStatusChange = onStatusChange
            )
        }
        return kotlin.Unit
    }
}
