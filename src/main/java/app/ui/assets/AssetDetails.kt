/*
 * Small composables and date tests that the asset cards are built from. They keep no state of
 * their own: every tap goes back to the caller through a callback. isOverdue and isExpiringSoon
 * parse only the first ten characters, so a full timestamp is judged by its calendar day, and an
 * unparsable date counts as neither. The expense parts nest: expensesSection draws an expenseRow
 * per expense, each row holds a paidToggle, and the section ends with addExpenseButton only while
 * editing is enabled.
 */
package app.ui.assets

// Parts of the asset cards: the metric row, meta lines, expiry chips, the ownership badge and the
// expenses section with its rows, paid toggle and add button.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import app.format.MoneyFormat
import app.model2.AssetOwnership
import investments.formatDate
import ru.drabetra.klubochek.data.models.AssetExpense
import java.time.LocalDate

/** Days before a date from which it counts as soon. */
private const val SOON_DAYS = 30L

/** True when the ISO date lies before today. */
fun isOverdue(date: String): Boolean = DateFormats.parseIsoDate(date.take(10))?.isBefore(LocalDate.now()) ?: false

/** True when the ISO date is today or within the next [SOON_DAYS] days. */
fun isExpiringSoon(date: String): Boolean {
    // A date that does not parse returns false, so it never marks a chip as soon. Example: with
    // today the 1st of March, the 31st of March is soon because plusDays(30) is inclusive, the 1st
    // of April is not, and today itself counts as soon.
    val day = DateFormats.parseIsoDate(date.take(10)) ?: return false
    val today = LocalDate.now()
    return !day.isBefore(today) && !day.isAfter(today.plusDays(SOON_DAYS))
}

/**
 * Widens the Int and calls the Double formatDecimal, so whole numbers format the same way as
 * fractional ones.
 */
fun MoneyFormat.formatDecimal(value: Int): String = formatDecimal(value.toDouble())

@Composable
fun metricRow(cells: List<MetricCell>) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Every cell gets weight 1f, so the row splits its width equally however long each text
        // is. An empty list draws an empty row.
        cells.forEach { cell -> metricCellView(cell, Modifier.weight(1f)) }
    }
}

@Composable
fun metaLine(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}

/** A date chip: red when overdue, amber-like tertiary when soon, neutral otherwise. */
@Composable
fun expiryChip(label: String, overdue: Boolean, soon: Boolean, modifier: Modifier = Modifier) {
    // Overdue is tested first, so a chip flagged both overdue and soon takes the error colour.
    val color = when {
        overdue -> MaterialTheme.colorScheme.error
        soon -> MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The background is the same colour at 12% alpha, so the label shows in full colour on a faint
    // tint of itself.
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = color.copy(alpha = 0.12f)) {
        Text(label, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = color, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun ownershipBadge(ownership: AssetOwnership) {
    // Only the three listed values get their own label. Every other AssetOwnership value shows as
    // «Своя» in the primary colour.
    val (label, color) = when (ownership) {
        AssetOwnership.RENTED_IN -> "Арендуем" to MaterialTheme.colorScheme.tertiary
        AssetOwnership.RENTED_OUT -> "Сдаём" to MaterialTheme.colorScheme.secondary
        AssetOwnership.MORTGAGE -> "В ипотеке" to MaterialTheme.colorScheme.error
        else -> "Своя" to MaterialTheme.colorScheme.primary
    }
    Surface(shape = RoundedCornerShape(50), color = color.copy(alpha = 0.12f)) { OwnershipBadgeContent(label, color).Content() }
}

@Composable
fun paidToggle(paid: Boolean, enabled: Boolean, onToggle: () -> Unit) {
    // The new checked value is ignored and onToggle is called on each change. The box shows only
    // paid, so it changes only after the caller updates the expense.
    Checkbox(checked = paid, onCheckedChange = { onToggle() }, enabled = enabled)
}

@Composable
fun addExpenseButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(18.dp))
        Text("Добавить расход")
    }
}

/** The expenses of an object: a row each (long press opens its menu), then the add button. */
@Composable
fun expensesSection(
    expenses: List<AssetExpense>,
    enabled: Boolean,
    onEdit: () -> Unit,
    onDelete: (AssetExpense) -> Unit,
    onStatusChange: (AssetExpense) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The heading and the rows need at least one expense, while the add button depends only on
        // enabled. With no expenses, the section shows just the button when editing is on, and
        // nothing when it is off.
        if (expenses.isNotEmpty()) {
            Text("Расходы", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
            expenses.forEach { expense ->
                expenseRow(expense, enabled, onLongPress = { onDelete(expense) }, onTogglePaid = { onStatusChange(expense) })
            }
        }
        if (enabled) addExpenseButton(onEdit)
    }
}

/**
 * An overload for any Collection, given its own JVM name so the two signatures don't clash. It
 * copies to a list and passes the callbacks by name, because its status and delete parameters come
 * in the opposite order.
 */
@JvmName("expensesSectionOfHousing")
@Composable
fun expensesSection(
    expenses: Collection<AssetExpense>,
    enabled: Boolean,
    onEditExpense: () -> Unit,
    onCycleStatus: (AssetExpense) -> Unit,
    onDeleteExpense: (AssetExpense) -> Unit,
) = expensesSection(expenses.toList(), enabled, onEdit = onEditExpense, onDelete = onDeleteExpense, onStatusChange = onCycleStatus)

/** One expense: paid toggle, title, amount, due date (red when overdue and unpaid). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun expenseRow(expense: AssetExpense, enabled: Boolean, onLongPress: () -> Unit, onTogglePaid: () -> Unit) {
    // An expense counts as paid whenever paidAt is non-null, whatever its value.
    val paid = expense.paidAt != null
    Row(
        Modifier.fillMaxWidth().combinedClickable(enabled = enabled, onLongClick = onLongPress, onClick = onLongPress),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        paidToggle(paid, enabled, onTogglePaid)
        Column(Modifier.weight(1f)) {
            Text(expense.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            // A blank due date is treated as none, so it adds no «до» part and cannot turn the
            // line red.
            val due = expense.dueDate?.takeIf { it.isNotBlank() }
            // Category and due date are joined with a middle dot, and a blank one is skipped; with
            // both missing the line is empty. Red needs all three: a due date, not paid, and that
            // date before today.
            Text(
                listOfNotNull(expense.category.takeIf { it.isNotBlank() }, due?.let { "до ${formatDate(it)}" }).joinToString(" · "),
                color = if (due != null && !paid && isOverdue(due)) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The amount stays outside the weighted column, so it keeps its full width while the title
        // is the part that gets cut.
        Text(MoneyFormat.formatRubles(expense.amount), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
    }
}
