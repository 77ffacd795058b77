/*
 * Draws one investment as a card with these parts in order: a pressable header with icon, title
 * and status badge; the institution line; three columns for invested amount, current value and
 * profit; type-specific lines; notes; the operations journal; and, for admins, an add button. For
 * managers of an active investment, InvestmentRow adds buttons under the card that pass the stored
 * value or invested amount up to the caller. InvestmentDraftDialog edits one field of a draft as
 * text and parses it with InvestmentsViewModel.parseDecimal. It enables saving only when that text
 * parses, except for a closing draft, which is saved unchanged.
 */
package investments

// The investment card's body (header, amounts, type lines, notes, journal, add-operation button),
// a list row with the card's quick drafts and the draft dialog. InvestmentCardContent.kt holds the same card body in decompiled JVM form.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import app.ui.scaffold.EditDialogScaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent
import java.util.Locale
import kotlin.math.abs

/**
 * The Russian locale makes the percent print with a decimal comma, e.g. 12.34 becomes "12,3".
 */
private val ruLocale = Locale("ru", "RU")

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun InvestmentCardContent(
    investment: Investment,
    isAdmin: Boolean,
    onLongPress: () -> Unit,
    onLongPressAdd: () -> Unit,
    onEventLongPress: (InvestmentEvent) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The whole header row is the admin's edit target: tap and long press both call
        // onLongPress, and for non-admins the row ignores both.
        Row(
            Modifier.fillMaxWidth().minimumInteractiveComponentSize()
                .combinedClickable(enabled = isAdmin, onLongClick = onLongPress, onClick = onLongPress),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                val type = investment.parseType()
                // A type that parseType does not recognise falls back to a fixed icon only when
                // the raw type is OTHER; any other unknown type shows no icon.
                Text(type?.icon ?: if (investment.type == "OTHER") "\ud83d\udce6" else "", style = MaterialTheme.typography.titleLarge)
                Text(investment.title, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium)
            }
            Spacer(Modifier.width(8.dp))
            // Active investments show their type label, or the raw type string when it is
            // unrecognised; otherwise a muted «В архиве» badge is shown.
            if (investment.isActive()) {
                val type = investment.parseType()
                PillBadge(type?.label ?: if (investment.type == "OTHER") "Прочее" else investment.type)
            } else {
                PillBadge("В архиве", muted = true)
            }
        }
        // A blank institution or account number is dropped, so the line disappears when both are
        // missing; institution X with account 123 gives "X · №123".
        val details = listOfNotNull(investment.institution?.takeIf { it.isNotBlank() }, investment.accountNumber?.takeIf { it.isNotBlank() }?.let { "№$it" })
        if (details.isNotEmpty()) {
            Text(details.joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodySmall)
        }
        val invested = investment.invested
        val value = investment.value
        // PnL needs both amounts; the percent only when something was invested.
        val profit = (value ?: 0.0) - (invested ?: 0.0)
        // Missing amounts count as 0 here, but the PnL column shows a dash when either amount is
        // null. Invested 1000 with value 1150 gives profit 150 and percent 15.0; with nothing
        // invested the percent stays 0 and is hidden.
        val percent = if ((invested ?: 0.0) > 0.0) profit / (invested ?: 0.0) * 100.0 else 0.0
        // Zero profit counts as a gain and is drawn in the primary colour with a plus sign.
        val color = if (profit >= 0.0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text("Вложено", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                Text(invested?.let { MoneyFormat.formatRubles(it) } ?: "—", overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
            }
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Сейчас", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                Text(value?.let { MoneyFormat.formatRubles(it) } ?: "—", fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.titleMedium)
            }
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text("PnL", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                if (invested == null || value == null) {
                    Text("—", color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                } else {
                    // The sign is written apart from the absolute amount, so a loss of 200 shows a
                    // minus sign followed by the formatted 200.
                    Text((if (profit >= 0.0) "+" else "−") + MoneyFormat.formatRubles(abs(profit)), color = color, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
                    if (invested > 0.0) {
                        // The percent is shown unsigned with one decimal, so 150 profit on 1000
                        // invested prints (15,0%).
                        Text("(" + String.format(ruLocale, "%.1f", abs(percent)) + "%)", color = color, maxLines = 1, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
        TypeSpecificLines(investment)
        investment.notes?.takeIf { it.isNotBlank() }?.let { notes ->
            Text(notes, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 3, style = MaterialTheme.typography.bodySmall.copy(fontStyle = FontStyle.Italic))
        }
        val events = investment.events
        if (events.isNotEmpty()) {
            Spacer(Modifier.size(4.dp))
            Text("Журнал (${events.size})", fontWeight = FontWeight.Medium, maxLines = 1, style = MaterialTheme.typography.titleSmall)
            // The unit follows the investment's type: funds in units, metal in grams, currency in units.
            val unit = when (investment.parseType()?.ordinal) {
                // The unit is chosen by the parsed type's ordinal, so reordering that enum would
                // change which unit each type gets.
                4 -> "паёв"
                5 -> "г"
                6 -> "ед."
                else -> "шт."
            }
            for (event in events) {
                // Each journal row gets its own lambda capturing its event, so a long press
                // reports exactly the event that was pressed.
                EventRow(event, unit, isAdmin, onLongPress = { onEventLongPress(event) })
            }
        }
        // Without admin rights the card is read-only: there is no add button and the header
        // ignores presses.
        if (isAdmin) {
            TextButton(onClick = onLongPressAdd, modifier = Modifier.fillMaxWidth()) { Text("Добавить операцию") }
        }
    }
}

/** A list row: the card and, for adults on an active instrument, its quick drafts. */
@Composable
internal fun InvestmentRow(
    investment: Investment,
    canManage: Boolean,
    onAddEvent: () -> Unit,
    onEventLongPress: (InvestmentEvent) -> Unit,
    onEdit: () -> Unit,
    onUpdateValue: (Double?) -> Unit,
    onUpdateInvested: (Double?) -> Unit,
    onClose: () -> Unit,
) {
    Column {
        // canManage becomes the card's admin flag, and onEdit becomes its header press action.
        InvestmentCard(investment, canManage, onEdit, onAddEvent, onEventLongPress)
        // The quick buttons pass the currently stored amount, which may be null, to the caller;
        // Закрыть calls onClose with no argument.
        if (canManage && investment.isActive()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onUpdateValue(investment.value) }) { Text("Оценка") }
                TextButton(onClick = { onUpdateInvested(investment.invested) }) { Text("Вложено") }
                TextButton(onClick = onClose) { Text("Закрыть") }
            }
        }
    }
}

/** Edits one draft: the new current value, or the invested amount; closing asks for confirmation. */
@Composable
internal fun InvestmentDraftDialog(draft: InvestmentDraft, onSave: (InvestmentDraft) -> Unit, onDismiss: () -> Unit) {
    // A draft with changeValue set and value exactly 0.0 counts as closing: the dialog shows a
    // confirmation instead of a field, and the title asks about closing.
    val closing = draft.changeValue && draft.value == 0.0
    // When both flags are set, changeInvested wins, both for the starting text and for the field
    // that gets saved.
    val start = if (draft.changeInvested) draft.invested else draft.value
    // The text resets only when a different draft arrives, so recompositions of the same draft
    // keep what the user typed; a closing draft starts empty.
    var text by remember(draft) { mutableStateOf(if (closing) "" else start?.let { MoneyFormat.formatAmountPlain(it) }.orEmpty()) }
    // The text is parsed again on each recomposition; a null result disables Сохранить unless the
    // draft is closing.
    val parsed = InvestmentsViewModel.parseDecimal(text)
    EditDialogScaffold(
        onDismiss = onDismiss,
        title = if (closing) "Закрыть «${draft.investment.title}»?" else draft.investment.title,
        content = {
            if (closing) {
                Text("Текущая оценка станет 0.")
            } else {
                AppMoneyField(text, { text = it }, if (draft.changeInvested) "Вложено, ₽" else "Текущая оценка, ₽")
            }
        },
        actions = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
            TextButton(
                onClick = {
                    onSave(
                        when {
                            // A closing draft is saved exactly as it came, with its value already
                            // 0.0.
                            closing -> draft
                            // Only the edited field is replaced: if the text parses to 2500, the
                            // draft is saved with invested 2500 and its value untouched.
                            draft.changeInvested -> draft.copy(invested = parsed)
                            else -> draft.copy(value = parsed)
                        },
                    )
                },
                enabled = closing || parsed != null,
            ) { Text("Сохранить") }
        },
    )
}

/** The view model under the name the screen gives it. */
typealias InvestmentViewModel = InvestmentsViewModel
