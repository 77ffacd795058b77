/*
 * Stateless parts of the assets screen: each composable draws from its arguments and hands user
 * actions back through callbacks. assetCard picks the vehicle or housing card by the "VEHICLE"
 * type string. It also wraps the caller's result-returning lambdas in Unit ones, so neither card
 * sees their results. Both cards put their body inside KlubochekCard. With AssetsScreenRoute.kt,
 * this file shares the multifile JVM facade AssetsScreenKt, so top-level names must not repeat
 * between the two files.
 */
@file:JvmMultifileClass
@file:JvmName("AssetsScreenKt")

package app.ui.assets

// Parts of the assets screen under the names the list and the app's lambdas call: the cards, the
// expense menu, the delete confirmation, menu options, metric cells, the plate badge and headers.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.format.SuccessResult
import app.ui.scaffold.KlubochekCard
import app.ui.scaffold.klubochekScaffold
import ru.drabetra.klubochek.data.models.Asset
import ru.drabetra.klubochek.data.models.AssetExpense
import ru.drabetra.klubochek.data.models.MeResponse

/** The card of an object: the vehicle card for vehicles, the housing card otherwise. */
@Composable
fun assetCard(
    asset: Asset,
    enabled: Boolean,
    onLongPress: () -> Any?,
    onAddExpense: () -> Any?,
    onExpenseLongPress: (AssetExpense) -> Any?,
    onTogglePaid: (AssetExpense) -> Any?,
) {
    // The list passes the app's function objects; their results are not used.
    if (asset.type == "VEHICLE") vehicleCard(asset, enabled, { onLongPress() }, { onAddExpense() }, { onExpenseLongPress(it) }, { onTogglePaid(it) })
    else housingCard(asset, enabled, { onLongPress() }, { onAddExpense() }, { onExpenseLongPress(it) }, { onTogglePaid(it) })
}

/**
 * Any type other than "VEHICLE", including an empty or unknown one, lands here.
 */
@Composable
fun housingCard(
    asset: Asset,
    enabled: Boolean,
    onLongPress: () -> Unit,
    onAddExpense: () -> Unit,
    onExpenseLongPress: (AssetExpense) -> Unit,
    onTogglePaid: (AssetExpense) -> Unit,
) {
    // The body is built positionally: enabled, long press, asset, add expense, toggle paid,
    // expense long press. This order differs from VehicleCardContent's, so keep each call matched
    // to its own class.
    KlubochekCard { HousingCard(enabled, onLongPress, asset, onAddExpense, onTogglePaid, onExpenseLongPress)() }
}

@Composable
fun vehicleCard(
    asset: Asset,
    enabled: Boolean,
    onLongPress: () -> Unit,
    onAddExpense: () -> Unit,
    onExpenseLongPress: (AssetExpense) -> Unit,
    onTogglePaid: (AssetExpense) -> Unit,
) {
    // Here the expense long press comes before the paid toggle, the opposite of HousingCard's
    // order.
    KlubochekCard { VehicleCardContent(enabled, onLongPress, asset, onAddExpense, onExpenseLongPress, onTogglePaid)() }
}

/**
 * Both a tap outside and the «Закрыть» button call onDismiss, so the caller clears its open-menu
 * state in one place.
 */
@Composable
fun expenseContextMenu(expense: AssetExpense, onMarkPaid: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
        title = { Text(expense.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        text = { ExpenseContextMenuContent(expense, onMarkPaid, onEdit, onDelete) },
    )
}

@Composable
fun confirmDeleteDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Only the confirm button calls onConfirm, and a tap outside or «Отмена» calls onDismiss. The
    // caller must clear its pending-delete state in both callbacks for the dialog to close.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("Удалить") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * Forwards to investments.ContextMenuOption. The default colour is read from the theme at the call
 * site, so it follows the light or dark scheme.
 */
@Composable
fun contextMenuOption(icon: ImageVector, label: String, onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.onSurface) =
    investments.ContextMenuOption(icon, label, onClick, color)

/** One metric: icon and label above, the value below. */
@Composable
fun metricCellView(cell: MetricCell, modifier: Modifier = Modifier) {
    // Label and value each stay on one line with an ellipsis. A narrow weighted cell from
    // metricRow therefore cuts its text instead of growing taller.
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(cell.icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(4.dp))
            Text(cell.label, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
        }
        Text(cell.value, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun plateBadge(text: String) {
    // The badge has a rounded surfaceVariant background. What it shows comes from
    // PlateBadgeContent.
    Surface(shape = RoundedCornerShape(6.dp), color = MaterialTheme.colorScheme.surfaceVariant) { PlateBadgeContent(text).Content() }
}

/**
 * Capitalised alias of plateBadge that draws the same badge.
 */
@Composable
fun PlateBadge(text: String) = plateBadge(text)

@Composable
fun sectionHeader(label: String) {
    // The header fills the width with 4dp above and below, so it lines up with full-width cards in
    // the list.
    Text(label, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}
