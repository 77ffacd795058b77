/*
 * Draws the body of one debt card: a header with direction arrow, name, note and an overflow menu,
 * then total, paid and remaining amounts with a repay button, a progress bar and an optional due
 * date. The remainder and progress fraction arrive precomputed from the caller. The menu and
 * delete-dialog visibility live in two caller-owned MutableState values: the icon button opens the
 * menu, and the delete callback handed to DebtCardMenu sets deleteDialogVisible, which the caller
 * must watch to show the dialog.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import app.format.MoneyFormat
import app.model2.DebtDirection
import app.ui.scaffold.KlubochekProgressBar
import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Debt

@Composable
internal fun DebtCardContent(
    debt: Debt,
    remainder: Double,
    amountScale: Float,
    onPayClick: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    deleteDialogVisible: MutableState<Boolean>
) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // OWED_TO_US gets the outgoing arrow; any other direction falls to the incoming one.
            val arrow = if (debt.direction == DebtDirection.OWED_TO_US) "📤" else "📥"
            Text(arrow, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.width(8.dp))
            // The weighted column takes all leftover width, so the menu button stays pinned at the
            // row's end however long the name is.
            Column(Modifier.weight(1f)) {
                Text(
                    debt.debtorName,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                // A null or whitespace-only note, such as "  ", adds no line at all.
                debt.note?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // Opening only flips the shared state; the DropdownMenu below reads the same value, so
            // both stay in step.
            IconButton(
                onClick = { menuExpanded.value = true },
                content = { Slot(BudgetMoreVertIcon.INSTANCE) }
            )
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
                content = { DebtCardMenu(remainder, { deleteDialogVisible.value = true }, menuExpanded, deleteDialogVisible).run { Content() } }
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    "Всего: " + MoneyFormat.formatRubles(debt.amountRub),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    "Выплачено: " + MoneyFormat.formatRubles(debt.paidRub),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Only a positive remainder turns red; zero or a negative overpayment uses the
                // muted color.
                Text(
                    "Остаток: " + MoneyFormat.formatRubles(remainder),
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (remainder > 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // A fully paid debt (remainder 0.0) hides the repay button, so onPayClick can fire
            // only while something is still owed.
            if (remainder > 0) {
                Button(onClick = onPayClick, content = { Slot(RepayLabel.INSTANCE) })
            }
        }
        Spacer(Modifier.height(8.dp))
        // amountScale is passed straight through with no clamping here, so the caller must keep it
        // in the range the bar expects.
        KlubochekProgressBar(
            progress = amountScale,
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            height = 8.dp
        )
        // Without a due date, no spacer or date line is drawn.
        debt.dueAt?.let { dueStr ->
            // An unparseable due date falls back to today
            val date = DateFormats.parseIsoDate(dueStr) ?: LocalDate.now()
            // isBefore is strict, so a debt due today is not overdue and one due yesterday is; the
            // fallback date above is therefore never marked overdue.
            val isOverdue = date.isBefore(LocalDate.now())
            Spacer(Modifier.height(4.dp))
            val prefix = if (isOverdue) "⚠ " else ""
            val formattedDate = date.format(FULL_DATE_FORMATTER)
            Text(
                "${prefix}Срок: $formattedDate",
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
                color = if (isOverdue) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
