/*
 * Renders the investments screen. The screen has a scaffold with an add button for admins, the
 * list content, and a stack of dialogs driven by local nullable state. InvestmentsScreen collects
 * three view-model flows. A long press on an investment or event opens a context menu, then a
 * confirm dialog; each step clears its own state as it sets the next, and only the final confirm
 * calls the view model. TypeSpecificLines builds each card's detail lines by investment type, and
 * PortfolioSummaryCard derives the gain and percent from two totals. The lower-case functions at
 * the end only forward to the capitalised ones.
 */
package investments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.format.DateFormats
import app.format.MoneyFormat
import app.format.SuccessResult
import app.ui.scaffold.KlubochekCard
import app.ui.scaffold.klubochekScaffold
import androidx.navigation.NavHostController as Navigator
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent
import ru.drabetra.klubochek.data.models.MeResponse
import app.model2.InvestmentType
import app.model2.Metal as MetalType
import java.util.Locale
import kotlin.math.abs

/**
 * Fixed Russian locale for the one-decimal percent formats below, so the decimal separator is a
 * comma whatever the device locale, e.g. 12 is printed as "12,0".
 */
internal val russianLocale = Locale("ru", "RU")

// Falls back to the first 10 characters when the date can't be parsed.
fun formatDate(dateStr: String): String = runCatching { DateFormats.formatIsoDate(dateStr) }.getOrElse { dateStr.take(10) }


/**
 * Wraps InvestmentCardContent in the app card and passes the admin flag and the three long-press
 * callbacks through unchanged.
 */
@Composable
internal fun InvestmentCard(
    inv: Investment,
    isAdmin: Boolean,
    onLongPress: () -> Unit,
    onLongPressAdd: () -> Unit,
    onEventLongPress: (InvestmentEvent) -> Unit
) {
    KlubochekCard {
        InvestmentCardContent(
            investment = inv,
            isAdmin = isAdmin,
            onLongPress = onLongPress,
            onLongPressAdd = onLongPressAdd,
            onEventLongPress = onEventLongPress
        )
    }
}

@Composable
internal fun TypeSpecificLines(inv: Investment) {
    // Lines are gathered first and emitted together at the end, so a branch that adds nothing
    // renders nothing; OTHER and an unparsable type leave this section empty.
    val lines = mutableListOf<String>()
    // parseType can yield null, which the when below handles together with OTHER.
    val type = inv.parseType()
    when (type) {
        InvestmentType.DEPOSIT, InvestmentType.SAVINGS -> {
            // The rate is printed with one decimal in the Russian locale, e.g. an interestRate of
            // 8.5 gives "8,5" before the percent sign; a null rate adds no line.
            inv.interestRate?.let { lines.add("Ставка ${String.format(russianLocale, "%.1f", it.toDouble())}% годовых") }
            // Maturity is shown only for DEPOSIT; SAVINGS shares the rest of this branch.
            if (inv.parseType() == InvestmentType.DEPOSIT) {
                // Blank strings count as absent here and for every optional text field checked
                // with isNotBlank below, so an empty date never reaches formatDate.
                inv.maturityAt?.takeIf { it.isNotBlank() }?.let { lines.add("Срок ${formatDate(it)}") }
            }
            // Known payout codes map to fixed Russian words; any other code is shown lower-cased,
            // e.g. "WEEKLY" becomes "weekly".
            inv.payoutFrequency?.takeIf { it.isNotBlank() }?.let { freq ->
                val freqLabel = when (freq) {
                    "MONTHLY" -> "ежемесячно"
                    "QUARTERLY" -> "ежеквартально"
                    "YEARLY" -> "ежегодно"
                    "END" -> "в конце срока"
                    else -> freq.lowercase()
                }
                lines.add("Выплаты: $freqLabel")
            }
            // Only a true flag adds the insurance line; false and null both add nothing, and
            // capitalization on the next line follows the same rule.
            inv.insured?.let { if (it) lines.add("Застрахован АСВ") }
            if (inv.capitalization == true) lines.add("Капитализация")
        }
        InvestmentType.BOND -> {
            // For bonds the same interestRate field is captioned as the coupon, and maturity gets
            // a different caption than for deposits.
            inv.interestRate?.let { lines.add("Купон ${String.format(russianLocale, "%.1f", it.toDouble())}%") }
            inv.maturityAt?.takeIf { it.isNotBlank() }?.let { lines.add("Погашение ${formatDate(it)}") }
            inv.nextCouponAt?.takeIf { it.isNotBlank() }?.let { lines.add("Следующий купон: ${formatDate(it)}") }
            inv.isin?.takeIf { it.isNotBlank() }?.let { lines.add("ISIN $it") }
            if (inv.iis == true) lines.add("ИИС")
        }
        InvestmentType.STOCK, InvestmentType.FUND -> {
            // Without a quantity the whole quantity-and-price line is skipped; a missing price
            // alone is replaced by a dash.
            inv.quantity?.let { quantity ->
                val qty = MoneyFormat.formatDecimal(quantity.toDouble())
                val price = inv.unitPrice?.let { MoneyFormat.formatAmountPlain(it.toDouble()) } ?: "—"
                lines.add("$qty шт · цена $price")
            }
            inv.ticker?.takeIf { it.isNotBlank() }?.let { lines.add("Тикер $it") }
            inv.isin?.takeIf { it.isNotBlank() }?.let { lines.add("ISIN $it") }
            if (inv.iis == true) lines.add("ИИС")
        }
        InvestmentType.METAL -> {
            val metal = inv.metal
            // Known metals get their label, anything else is shown as stored.
            val metalLabel = metal?.let { runCatching { MetalType.valueOf(it) }.getOrNull() }?.label() ?: metal
            val qty = inv.quantity?.let { MoneyFormat.formatDecimal(it.toDouble()) } ?: "—"
            val price = inv.unitPrice?.let { MoneyFormat.formatAmountPlain(it.toDouble()) } ?: "—"
            // The metal, currency and crypto branches each add exactly one line, filling every
            // missing part with a dash, so a record with no metal, quantity or price still shows
            // three dashes.
            lines.add("Металл ${metalLabel ?: "—"} · $qty г · $price/г")
        }
        InvestmentType.CURRENCY -> {
            val code = inv.currencyCode ?: "—"
            val qty = inv.quantity?.let { MoneyFormat.formatDecimal(it.toDouble()) } ?: "—"
            val rate = inv.unitPrice?.let { MoneyFormat.formatAmountPlain(it.toDouble()) } ?: "—"
            lines.add("Валюта $code · $qty · курс $rate")
        }
        InvestmentType.CRYPTO -> {
            // Crypto uses the ticker field as its symbol.
            val symbol = inv.ticker ?: "—"
            val qty = inv.quantity?.let { MoneyFormat.formatDecimal(it.toDouble()) } ?: "—"
            val price = inv.unitPrice?.let { MoneyFormat.formatAmountPlain(it.toDouble()) } ?: "—"
            lines.add("$symbol · $qty · $price")
        }
        InvestmentType.OTHER, null -> {}
    }
    // Each line is capped at one row and ellipsized, so a long ISIN or note cannot grow the card.
    lines.forEach { text ->
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun InvestmentsScreen(
    me: MeResponse,
    nav: Navigator,
    viewModel: InvestmentViewModel = hiltViewModel()
) {
    // The three flows are the list state and the states of the investment and event editors; each
    // change recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    val editState by viewModel.investmentDialogStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // These four holders form two chains, investment menu to delete confirm and event menu to
    // event delete confirm. Each action sets the next holder and clears its own, so one dialog
    // closes as the next opens.
    var longPressInvestment by remember { mutableStateOf<Investment?>(null) }
    var deleteInvestment by remember { mutableStateOf<Investment?>(null) }
    var eventContextMenu by remember { mutableStateOf<Pair<Investment, InvestmentEvent>?>(null) }
    var eventDelete by remember { mutableStateOf<Pair<Investment, InvestmentEvent>?>(null) }

    // The toast is read only from a success state; any other state yields null and no snackbar.
    val toastMessage = ((uiState as? SuccessResult<*>)?.data as InvestmentsData?)?.toastMessage

    if (toastMessage != null) {
        // Keyed on the message text, so a new message restarts the effect. clearToast runs only
        // after showSnackbar returns, which is when the snackbar is dismissed or times out.
        LaunchedEffect(toastMessage) {
            snackbarHostState.showSnackbar(toastMessage)
            viewModel.clearToast()
        }
    }

    // Falls back to the view model's own check while there is no success data, e.g. during
    // loading, so the add button and menus do not depend on the list having loaded.
    val isAdmin = ((uiState as? SuccessResult<*>)?.data as InvestmentsData?)?.isAdmin
        ?: viewModel.isCurrentMemberAdmin()

    klubochekScaffold(
        title = "Инвестиции",
        navController = nav,
        floatingActionButton = {
            if (isAdmin) {
                FloatingActionButton(onClick = { viewModel.openAddInvestment() }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    ) {
        // List callbacks only record what was pressed; the dialogs below read these holders on the
        // next recomposition.
        InvestmentsContent(
            padding = Modifier.padding(it),
            snackbarHostState = snackbarHostState,
            viewModel = viewModel,
            uiState = uiState,
            onInvestmentLongPress = { longPressInvestment = it },
            onEventLongPress = { inv, ev -> eventContextMenu = inv to ev }
        )
    }

    // The admin check is repeated for each dialog, so if isAdmin becomes false an open dialog
    // stops rendering while its holder keeps its value.
    longPressInvestment?.let { investment ->
        if (isAdmin) {
            // Edit and archive go straight to the view model; only delete goes through a
            // confirmation step.
            InvestmentContextMenu(
                investment = investment,
                onEdit = {
                    viewModel.openEditInvestment(investment)
                    longPressInvestment = null
                },
                onArchive = {
                    viewModel.archiveInvestment(investment)
                    longPressInvestment = null
                },
                onDelete = {
                    deleteInvestment = investment
                    longPressInvestment = null
                },
                onDismiss = { longPressInvestment = null }
            )
        }
    }

    // Deletion of the investment happens only from this dialog's confirm button, after the menu
    // has already cleared itself.
    deleteInvestment?.let { inv ->
        if (isAdmin) {
            ConfirmDeleteDialog(
                title = inv.title,
                description = "«${inv.title}» будет удалено без возможности восстановления. Все связанные операции тоже будут удалены.",
                onConfirm = {
                    viewModel.deleteInvestment(inv)
                    deleteInvestment = null
                },
                onDismiss = { deleteInvestment = null }
            )
        }
    }

    // The investment travels with the event in the pair because deleteEvent takes both.
    eventContextMenu?.let { (inv, ev) ->
        if (isAdmin) {
            EventContextMenu(
                event = ev,
                onDelete = {
                    eventDelete = inv to ev
                    eventContextMenu = null
                },
                onDismiss = { eventContextMenu = null }
            )
        }
    }

    eventDelete?.let { (inv, ev) ->
        if (isAdmin) {
            // The title falls back to a generic word when the event type cannot be parsed.
            ConfirmDeleteDialog(
                title = ev.parsedType()?.label() ?: "операцию",
                description = "Запись будет удалена из журнала. Суммы инструмента не пересчитываются — они отражают факты, а не журнал.",
                onConfirm = {
                    viewModel.deleteEvent(inv, ev)
                    eventDelete = null
                },
                onDismiss = { eventDelete = null }
            )
        }
    }

    // Any editor state other than IdleEditorState shows the investment dialog, which gets the
    // state plus the save and close handlers.
    if (dialogState !is IdleEditorState) {
        InvestmentEditDialog(
            dialogState,
            viewModel::saveInvestment,
            viewModel::closeInvestmentDialog
        )
    }

    // Event editor dialog
    val eventDialog = editState
    // Only the Shown state opens the event editor; the flow value is copied to a local first so
    // the is-check can smart-cast it, which a delegated property does not allow.
    if (eventDialog is Shown) {
        InvestmentEventEditDialog(
            eventDialog,
            viewModel::saveEvent,
            viewModel::closeEventDialog
        )
    }
}

@Composable
fun FilterRow(selected: InvestmentFilter, onSelect: (InvestmentFilter) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One chip per enum entry in declaration order, with exactly the entry equal to selected
        // drawn as selected.
        for (filter in InvestmentFilter.values()) {
            FilterChip(
                selected = selected == filter,
                onClick = { onSelect(filter) },
                label = { Text(filter.label) }
            )
        }
    }
}

@Composable
fun PortfolioSummaryCard(summary: PortfolioSummary) {
    val current = summary.totalValue
    val invested = summary.totalInvested
    val diff = current - invested
    // The percent is relative to the invested total, and with nothing or a negative amount
    // invested it is 0 instead of a division. E.g. invested 1000 and value 1100 give a diff of 100
    // and 10.0 percent, shown with a plus.
    val percent = if (invested > 0.0) (current - invested) / invested * 100.0 else 0.0
    val color = if (diff >= 0.0) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.error
    }
    // A zero difference counts as a gain, so it gets a plus and the primary color; abs on the
    // amount and percent keeps the minus from appearing twice.
    val sign = if (diff >= 0.0) "+" else "−"
    KlubochekCard(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(
                text = MoneyFormat.formatAmountPlain(summary.totalValue),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = "$sign${MoneyFormat.formatAmountPlain(abs(diff))} ($sign${String.format(russianLocale, "%.1f", abs(percent))}%)",
                color = color,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventRow(event: InvestmentEvent, unit: String, enabled: Boolean, onLongPress: () -> Unit) {
    // Both tap and long press call onLongPress; with enabled false, neither reacts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .combinedClickable(enabled = enabled, onLongClick = onLongPress, onClick = onLongPress)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the left group the remaining width; when a non-blank note is present it
        // also takes weight 1, and the two share the space equally.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            event.parsedType()?.let { PillBadge(it.label()) }
            Text(
                text = MoneyFormat.formatAmountPlain(event.amount),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
            event.occurredAt.takeIf { it.isNotBlank() }?.let { date ->
                Text(
                    text = formatDate(date),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // A positive delta gets a plus; zero and negative deltas get the minus sign, and abs
            // strips the value's own sign so a delta of -2 is not shown with two minuses.
            event.quantityDelta?.let { delta ->
                val value = delta.toDouble()
                PillBadge(
                    (if (value > 0.0) "+" else "−") + MoneyFormat.formatDecimal(abs(value)) + " " + unit,
                    muted = true
                )
            }
        }
        event.note?.takeIf { it.isNotBlank() }?.let { comment ->
            Text(
                text = comment,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun PillBadge(text: String, muted: Boolean = false) {
    // A 50 percent corner radius rounds the ends fully into a pill.
    val shape = RoundedCornerShape(50)
    val background = if (muted) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
    }
    // Width is capped at 140 dp so a long label ellipsizes instead of pushing other items out of
    // the row.
    Surface(
        modifier = Modifier.widthIn(max = 140.dp),
        shape = shape,
        color = background
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = if (muted) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun InvestmentContextMenu(
    investment: Investment,
    onEdit: () -> Unit,
    onArchive: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // The only button just dismisses; the three options act through their own callbacks, which the
    // caller uses to clear the menu state.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Закрыть") }
        },
        title = { Text(investment.title) },
        text = {
            Column {
                ContextMenuOption(Icons.Default.Edit, "Редактировать", onEdit)
                ContextMenuOption(Icons.Default.Close, "В архив", onArchive)
                ContextMenuOption(Icons.Default.Delete, "Удалить", onDelete, MaterialTheme.colorScheme.error)
            }
        }
    )
}

@Composable
fun EventContextMenu(
    event: InvestmentEvent,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // The title falls back to a generic word when the event type cannot be parsed, matching the
    // delete confirm title.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Закрыть") }
        },
        title = { Text(event.parsedType()?.label() ?: "Операция") },
        text = {
            ContextMenuOption(Icons.Default.Delete, "Удалить", onDelete, MaterialTheme.colorScheme.error)
        }
    )
}

@Composable
fun ContextMenuOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    // The full width is clickable; icon and label share one color, which defaults to onSurface,
    // and destructive options pass the error color.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null, tint = color)
            Spacer(Modifier.width(12.dp))
            Text(label, color = color)
        }
    }
}

@Composable
fun ConfirmDeleteDialog(
    title: String,
    description: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside calls onDismiss just like Cancel, so only the Delete button ever runs
    // onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Удалить") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Отмена") }
        },
        title = { Text(title) },
        text = { Text(description) }
    )
}

// The same composables under the lower-case names the list content and the app's lambdas call.
@Composable
fun investmentsScreen(me: MeResponse, nav: Navigator, viewModel: InvestmentsViewModel) = InvestmentsScreen(me, nav, viewModel)

@Composable
fun filterRow(selected: InvestmentFilter, onSelect: (InvestmentFilter) -> Unit) = FilterRow(selected, onSelect)

@Composable
fun portfolioSummaryCard(summary: PortfolioSummary) = PortfolioSummaryCard(summary)

@Composable
internal fun typeSpecificLines(inv: Investment) = TypeSpecificLines(inv)

@Composable
fun eventRow(event: InvestmentEvent, unit: String, enabled: Boolean, onLongPress: () -> Unit) = EventRow(event, unit, enabled, onLongPress)

/**
 * Each forwarder passes its arguments unchanged; defaults are repeated where the target has them,
 * as here and in contextMenuOption, so callers may omit the same arguments.
 */
@Composable
fun pillBadge(text: String, muted: Boolean = false) = PillBadge(text, muted)

@Composable
fun investmentContextMenu(investment: Investment, onEdit: () -> Unit, onArchive: () -> Unit, onDelete: () -> Unit, onDismiss: () -> Unit) =
    InvestmentContextMenu(investment, onEdit, onArchive, onDelete, onDismiss)

@Composable
fun eventContextMenu(event: InvestmentEvent, onDelete: () -> Unit, onDismiss: () -> Unit) = EventContextMenu(event, onDelete, onDismiss)

@Composable
fun contextMenuOption(icon: ImageVector, label: String, onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.onSurface) =
    ContextMenuOption(icon, label, onClick, color)

/**
 * Forwards unchanged to ConfirmDeleteDialog, the same dialog InvestmentsScreen uses for both
 * investment and event deletion.
 */
@Composable
fun confirmDeleteDialog(title: String, description: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    ConfirmDeleteDialog(title, description, onConfirm, onDismiss)
