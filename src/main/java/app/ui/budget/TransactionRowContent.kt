/*
 * Draws one transaction as a horizontal row with four parts: a date, the category emoji, a
 * weighted middle column, and the amount at the right edge. The middle column holds the
 * description, the category and a line of small badges. All data comes from constructor fields.
 * The menu's open flag lives in the shared menuExpanded state, which both the caller and the
 * dropdown's dismiss handler write. The dropdown is emitted after the row in the same invoke, and
 * its items are built by DropdownMenuContent from the same edit and delete flags and states.
 */
package app.ui.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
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
import app.format.DateFormats
import app.format.MoneyFormat
import app.model2.Scope
import ru.drabetra.klubochek.data.models.Transaction
import java.time.LocalDate

/**
 * Содержимое строки транзакции: дата, категория, описание, сумма и меню действий.
 */
internal class TransactionRowContent(
    private val showMenu: Boolean,
    private val transaction: Transaction,
    private val currencySign: String,
    private val amountColor: Color,
    private val canEdit: Boolean,
    private val canDelete: Boolean,
    private val menuExpanded: MutableState<Boolean>,
    private val onMenuDismiss: () -> Unit,
    private val onEdit: MutableState<*>,
    private val onDelete: MutableState<*>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 8.dp spacing separates all four children. Only the middle Column has weight 1f, so
        // the date, emoji and amount keep their natural width and only the description area
        // shrinks.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When parseIsoDate returns null, the row shows today's date instead of failing.
            // widthIn(min = 36.dp) keeps shorter dates aligned with longer ones from row to row.
            val date = DateFormats.parseIsoDate(transaction.occurredAt) ?: LocalDate.now()
            Text(
                text = date.format(dateFormatter),
                modifier = Modifier.widthIn(min = 36.dp),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = categoryEmoji(transaction.category),
                style = MaterialTheme.typography.titleLarge,
            )

            Column(modifier = Modifier.weight(1f)) {
                // A null or blank comment falls back to the category name. For example, comment "
                // " with category "Food" shows "Food" as the headline.
                val comment = transaction.comment
                    ?.takeUnless { it.isBlank() }
                    ?: transaction.category

                Text(
                    text = comment,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                // Бейдж связанного объекта: эмодзи и подпись
                val badge = when (val linkedType = transaction.linkedType) {
                    // A null linkedType gives no badge and known types get a fixed emoji and
                    // label. Any other value gets a generic link emoji and keeps its raw string as
                    // the label.
                    null -> null
                    "vehicle" -> Pair("🚗", "Авто")
                    "housing" -> Pair("🏠", "Недвижимость")
                    "investment" -> Pair("📈", "Инвестиции")
                    else -> Pair("🔗", linkedType)
                }
                // The avatar is drawn only when createdBy is non-null, which is what the later !!
                // dereference relies on.
                val showAuthor = transaction.createdBy != null

                // The category is shown again here as a subtitle, even when it already became the
                // headline because the comment was blank.
                Text(
                    text = transaction.category,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // The badge line is emitted only if at least one of its parts would render, so a
                // row with none of them adds no empty Row.
                if (showAuthor || badge != null || transaction.scope == Scope.PERSONAL || canEdit || canDelete) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (showAuthor) {
                            Text(
                                text = transaction.createdBy!!.avatarEmoji,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        // A link badge takes precedence over the personal marker, so a PERSONAL
                        // transaction that also has a linkedType shows only the link emoji.
                        if (badge != null) {
                            Surface(
                                shape = RoundedCornerShape(4.dp),
                                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                            ) {
                                // Only the emoji half of the pair is displayed here.
                                Text(text = badge.first)
                            }
                        } else if (transaction.scope == Scope.PERSONAL) {
                            Surface(
                                shape = RoundedCornerShape(4.dp),
                                color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.18f),
                            ) {
                                Text(text = "Лично")
                            }
                        }
                        if (canDelete) {
                            // Known recurrence strings map to short labels, and any other value,
                            // including null, gets the generic repeat label. The label appears
                            // only on records of a recurring series (canDelete).
                            val recurrenceLabel = when (transaction.recurrence) {
                                "MONTHLY" -> "↻ мес."
                                "WEEKLY" -> "↻ нед."
                                "YEARLY" -> "↻ год"
                                else -> "↻ повтор"
                            }
                            Text(
                                text = recurrenceLabel,
                                style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }

            // The currency sign is concatenated directly before the formatted amount, so any
            // spacing or sign must come with currencySign. The colour comes from the caller
            // through amountColor.
            Text(
                text = currencySign + MoneyFormat.formatRubles(transaction.amountRub),
                style = MaterialTheme.typography.titleMedium,
                color = amountColor,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The dropdown is emitted only while showMenu is false, and its visibility then follows
        // menuExpanded. Tapping outside clears that flag directly, while onMenuDismiss is handed
        // to the item content.
        if (!showMenu) {
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
                content = DropdownMenuContent(onMenuDismiss, canEdit, canDelete, menuExpanded, onEdit, onDelete),
            )
        }
    }
}
