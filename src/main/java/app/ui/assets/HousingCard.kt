/*
 * Renders a card for a housing asset from one Asset. It stacks a header row with an icon, the
 * title and an optional ownership badge, then a meta line built from whichever descriptive fields
 * are present. Below that come metric cells chosen by the ownership kind, mortgage and lease end
 * dates, notes, and finally the expense list. Nothing is stored between recompositions, and every
 * section is rebuilt from the asset each time. The enabled flag gates both the header clicks and
 * the expenses section.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.MoneyFormat
import app.model2.AssetOwnership as OwnershipKind
import androidx.compose.foundation.ExperimentalFoundationApi
import investments.formatDate
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense

/**
 * The constructor values are rendering inputs only. onEdit, onItemSelect and onItemAction reach
 * expensesSection as its edit, status-cycle and delete handlers. onClick is bound only to the
 * header row.
 */
class HousingCard(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val asset: Asset,
    val onEdit: () -> Unit,
    val onItemSelect: (AssetExpense) -> Unit,
    val onItemAction: (AssetExpense) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
                // Both tap and long press on the header call the same onClick, and both are
                // switched off when enabled is false. minimumInteractiveComponentSize keeps the
                // row at least the minimum touch-target height even when its content is smaller.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .minimumInteractiveComponentSize()
                        .combinedClickable(enabled = enabled, onLongClick = onClick, onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.10f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            Icons.Outlined.Home,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the title all leftover width, which pushes the ownership
                    // badge to the row's right edge. A long title wraps to two lines and then ends
                    // with an ellipsis.
                    Text(
                        asset.title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // When getOwnership returns null, no badge is drawn.
                    asset.getOwnership()?.let { own ->
                        ownershipBadge(own)
                    }
                }
                // Размер / вид — мелкой строкой под заголовком. Адрес показываем лишь если
                // он не пустой.
                val meta = mutableListOf<String>()
                // Each optional field is added only when present, and blank address or kind
                // strings are skipped. The order of these steps fixes the order of the parts in
                // the meta line.
                asset.address?.takeIf { it.isNotBlank() }?.let { meta.add(it) }
                asset.propertyKind?.takeIf { it.isNotBlank() }?.let {
                    meta.add(it)
                }
                // toInt truncates the area, so 54.7 is shown as "54 м²".
                asset.areaM2?.let { meta.add("${it.toInt()} м²") }
                asset.rooms?.let { rooms ->
                    val r = rooms.toInt()
                    // Only exactly 1 takes the singular form. For example, 3 gives "3 комнаты",
                    // while 5 and 0 give "5 комнат" and "0 комнат".
                    meta.add(
                        when {
                            r == 1 -> "1 комната"
                            r in 2..4 -> "$r комнаты"
                            else -> "$r комнат"
                        },
                    )
                }
                asset.floor?.let { meta.add("${it.toInt()} этаж") }
                // The parts are joined with " · ", for example an address and 2 rooms give
                // "address · 2 комнаты". When every field is absent the string is empty and the
                // Text is left out.
                val metaLineText = meta.joinToString(" · ")
                if (metaLineText.isNotEmpty()) {
                    Text(
                        metaLineText,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

            // Метрики зависят от ownership: OWNED показывает стоимость, MORTGAGE — стоимость /
            // платёж ипотеки / остаток, RENTED — ставку аренды и сумму залога.
            // У INVESTMENT — потенциальный доход.
            val metrics = mutableListOf<MetricCell>()
            // Each ownership case adds cells in a fixed order, and any field that is null is
            // skipped. OWN shows only value. MORTGAGE shows value, monthly payment and remaining
            // balance. RENTED_IN shows rent and deposit. RENTED_OUT labels the same rentMonthly
            // field as income, followed by value.
            when (asset.getOwnership()) {
                OwnershipKind.OWN -> {
                    asset.value?.let {
                        metrics.add(MetricCell(Icons.Outlined.AccountBalanceWallet, "Стоимость", MoneyFormat.formatRubles(it.toDouble())))
                    }
                }

                OwnershipKind.MORTGAGE -> {
                    asset.value?.let {
                        metrics.add(MetricCell(Icons.Outlined.AccountBalanceWallet, "Стоимость", MoneyFormat.formatRubles(it.toDouble())))
                    }
                    asset.mortgageMonthly?.let {
                        metrics.add(MetricCell(Icons.Outlined.Payments, "Платёж", "${MoneyFormat.formatRubles(it.toDouble())}/мес"))
                    }
                    asset.mortgageLeft?.let {
                        metrics.add(MetricCell(Icons.Outlined.Savings, "Остаток", MoneyFormat.formatRubles(it.toDouble())))
                    }
                }

                OwnershipKind.RENTED_IN -> {
                    asset.rentMonthly?.let {
                        metrics.add(MetricCell(Icons.Outlined.Payments, "Аренда", "${MoneyFormat.formatRubles(it.toDouble())}/мес"))
                    }
                    // A deposit is shown only when it is above zero, so a deposit of 0 is hidden.
                    // A value of 0 in any other field here is still shown.
                    asset.deposit?.takeIf { it.toDouble() > 0 }?.let {
                        metrics.add(MetricCell(Icons.Outlined.Savings, "Залог", MoneyFormat.formatRubles(it.toDouble())))
                    }
                }

                OwnershipKind.RENTED_OUT -> {
                    asset.rentMonthly?.let {
                        metrics.add(MetricCell(Icons.Outlined.Payments, "Доход", "${MoneyFormat.formatRubles(it.toDouble())}/мес"))
                    }
                    asset.value?.let {
                        metrics.add(MetricCell(Icons.Outlined.AccountBalanceWallet, "Стоимость", MoneyFormat.formatRubles(it.toDouble())))
                    }
                }

                // Without an ownership kind no cells are added, so metricRow is skipped below.
                null -> {}
            }
            if (metrics.isNotEmpty()) {
                metricRow(metrics)
            }

            // Мета-строки, короткие даты. Только если есть данные.
            asset.mortgageUntil?.takeIf { it.isNotBlank() }?.let {
                // These date lines sit outside the ownership switch, so they appear for any kind
                // whenever the raw string is non-blank. The string is passed to formatDate
                // unchanged.
                metaLine(Icons.Outlined.Event, "Ипотека до ${formatDate(it)}")
            }
            asset.leaseEnd?.takeIf { it.isNotBlank() }?.let {
                metaLine(Icons.Outlined.Event, "Договор до ${formatDate(it)}")
            }
            // Non-blank notes are capped at three lines, with an ellipsis after that.
            asset.notes?.takeIf { it.isNotBlank() }?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The expenses section is always called, even when the card shows no metrics or meta
            // lines. It receives the card's enabled flag and the three expense callbacks under
            // their new names.
            expensesSection(
                expenses = asset.expenses,
                enabled = enabled,
                onEditExpense = onEdit,
                onCycleStatus = onItemSelect,
                onDeleteExpense = onItemAction
            )
        }
    }
}
