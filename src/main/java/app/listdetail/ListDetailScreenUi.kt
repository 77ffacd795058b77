/*
 * Renders the detail screen for one shopping list and exports that list as a CSV file.
 * ListDetailScreen reads ListsViewModel state, finds the list by id and works out edit rights. It
 * passes these into the Scaffold's top bar and content, and shows a share dialog while the view
 * model's loading flag is true. buildCsvExport writes the CSV into the cache folder, escaping each
 * cell with escapeCsvField. shareCsvFile then hands that file to other apps through a chooser, so
 * export must run before share. ListItemRow draws a single item with its checkbox, text, quantity
 * and trailing icon.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.listdetail

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dashboard.ActionCallback
import app.format.SuccessResult
import app.model2.Scope
import androidx.navigation.NavHostController as ListState
import app.remote.EntityKind
import app.sharing.DateTimeParser
import ru.drabetra.klubochek.R
import ru.drabetra.klubochek.data.models.ListItem
import ru.drabetra.klubochek.data.models.MeResponse
import ru.drabetra.klubochek.data.models.ShoppingList
import java.io.File

internal object ListDetailScreenUi {

    @JvmStatic
    @Composable
    fun ListDetailScreen(
        me: MeResponse,
        nav: ListState,
        listId: String,
        viewModel: ListsViewModel = viewModel(),
    ) {
        val rawState = viewModel.uiState.collectAsState()
        val context = LocalContext.current
        val sharePickLabel = stringResource(R.string.share_pick_recipients_label)
        val scope = rememberCoroutineScope()

        // The cast yields null for any state that is not SuccessResult, so data, list and canEdit
        // then all fall back to null or false.
        val state = rawState.value as? SuccessResult<ListsData>
        val data = state?.data
        // The list is looked up in active lists first, then archived ones, then viewModel.lists,
        // so a list can still be shown before any success state has arrived.
        val list = data?.lists?.find { it.id == listId }
            ?: data?.archived?.find { it.id == listId }
            ?: viewModel.lists.find { it.id == listId }

        val newItemText = remember { mutableStateOf("") }
        val newItemQty = remember { mutableStateOf("") }

        val moreMenuExpanded = remember { mutableStateOf(false) }

        val sharingInProgress by viewModel.loadingState.collectAsState()

        // Editing is allowed when the role can edit everything, or when the list is personal and
        // belongs to the current user; it is false whenever list or data is missing.
        val canEdit = list != null && data != null &&
                (data.myRole.canEditAll() || (list.scope == Scope.PERSONAL && data.myUserId == list.userId))

        val snackbarHostState = remember { SnackbarHostState() }

        // LaunchedEffect is keyed on the toast value, so the snackbar action runs again only when
        // a different toast appears in the state.
        data?.toast?.let { toast ->
            LaunchedEffect(toast) { ShowSnackbarAction(snackbarHostState, toast, viewModel)() }
        }

        Scaffold(
            topBar = { ListDetailContent2(
                list, viewModel, canEdit, MenuActions(viewModel, scope),
                moreMenuExpanded, nav, context, sharePickLabel
            ) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = { ListDetailContent3(
                viewModel, list, rawState, newItemText, newItemQty
            )(it) }
        )

        // The share dialog needs a resolved list for its id and title, so it stays hidden while
        // the list is unknown even if sharing is in progress.
        if (sharingInProgress && list != null) {
            val onClosePickSheetTrigger: () -> Unit =
                remember(viewModel) { { SetFlagAction(viewModel, 0).invoke(); Unit } }

            DateTimeParser.ShareDialog(
                kind = EntityKind.LIST,
                entityId = list.id,
                entityTitle = list.title,
                shareRepository = viewModel.shareRepository,
                onClose = onClosePickSheetTrigger
            )
        }
    }

    internal fun buildCsvExport(context: Context, list: ShoppingList, withCompleted: Boolean): File {
        // Every run of characters outside Latin and Cyrillic lowercase letters and digits becomes
        // a single dash, and edge dashes are trimmed. For example, "Weekend Trip!" becomes
        // "weekend-trip", while "!!!" becomes empty and falls back to "list" below.
        val slug = list.title.trim().lowercase()
            .replace(Regex("[^a-zа-яё0-9]+"), "-")
            .trim('-')
        val nameSuffix = if (withCompleted) "-vse" else ""
        val filename = "klubochek-list-${slug.ifBlank { "list" }}$nameSuffix.csv"

        val headerCells = if (withCompleted)
            listOf("Пункт", "Количество", "Куплено", "Список")
        else
            listOf("Пункт", "Количество", "Список")

        val listLabel = "${list.emoji} ${list.title}"
        val rows: List<List<String>> = if (withCompleted) {
            // Sorting on false before true puts open items first, each group in list order.
            list.items.sortedWith(compareBy({ it.done }, { it.position }))
                .map { listOf(it.text, (it.qty ?: 1).toString(), if (it.done) "да" else "нет", listLabel) }
        } else {
            // Without completed items, done entries are dropped and the rest follow position
            // order; a null qty is written as 1 in both branches.
            list.items.filter { !it.done }.sortedBy { it.position }
                .map { listOf(it.text, (it.qty ?: 1).toString(), listLabel) }
        }

        val content = buildString {
            // UTF-8 BOM so spreadsheet apps detect the encoding
            append("\uFEFF")
            // Header and rows use the same semicolon delimiter and CRLF line ends, so each row's
            // cells line up under the header.
            append(headerCells.joinToString(";") { escapeCsvField(it) })
            append("\r\n")
            for (row in rows) {
                append(row.joinToString(";") { escapeCsvField(it) })
                append("\r\n")
            }
        }

        // mkdirs returning false for an existing folder is ignored. A later export with the same
        // filename overwrites the earlier file, since writeText replaces its content.
        val dir = File(context.cacheDir, "exports").also { it.mkdirs() }
        return File(dir, filename).also { it.writeText(content, Charsets.UTF_8) }
    }

    /**
     * Quotes are doubled first, line breaks are then folded to one space, and formula-like starts
     * are prefixed. The whole cell is wrapped in quotes, so semicolons inside it stay part of the
     * cell. For example, say "hi" becomes "say ""hi""" and =SUM(A1) becomes "'=SUM(A1)".
     */
    internal fun escapeCsvField(s: String): String {
        val nbsp = s.replace("\"", "\"\"")
        val collapsed = "[\\r\\n]+".toRegex().replace(nbsp, " ")
        // Cells starting like a formula are prefixed so spreadsheets treat them as text
        val safe = if (collapsed.startsWith("=") || collapsed.startsWith("+") ||
            collapsed.startsWith("-") || collapsed.startsWith("@") ||
            collapsed.startsWith("\t") || collapsed.startsWith("\r")
        ) "'$collapsed" else collapsed
        return "\"$safe\""
    }

    @Composable
    fun ListItemRow(item: ListItem, readOnly: Boolean, onToggle: () -> Unit, onIconClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null callback plus enabled = false keeps a read-only checkbox from toggling.
            // remember is keyed on onToggle, so a new lambda gets a fresh wrapper.
            val onToggleClick: ((Boolean) -> Unit)? =
                if (readOnly) null else remember(onToggle) {
                    ActionCallback(4, onToggle)
                }
            Checkbox(
                checked = item.done,
                onCheckedChange = onToggleClick,
                enabled = !readOnly,
            )
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    item.text,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (item.done) MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.onSurface,
                    textDecoration = if (item.done) TextDecoration.LineThrough else TextDecoration.None,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The quantity label is shown only above 1: qty 3 shows "3×", while null or 1
                // shows nothing.
                if (item.qty != null && item.qty > 1) {
                    Text(
                        "${item.qty}×",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The trailing icon button follows the same readOnly rule as the checkbox.
            IconButton(onClick = onIconClick, enabled = !readOnly, content = SendOutcome.trailingIcon)
        }
    }

    internal fun shareCsvFile(context: Context, file: File, title: String) {
        // The authority is the package name plus ".fileprovider", and a provider under that
        // authority must cover the exports cache folder. This call sits outside runCatching.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/csv"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI without having any access
            // to the cache folder itself.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity.
        val chooser = Intent.createChooser(intent, title).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        // If startActivity throws, for example because no app handles text/csv, a short toast is
        // shown instead of crashing.
        runCatching { context.startActivity(chooser) }
            .onFailure { Toast.makeText(context, "Нет приложения для открытия .csv", Toast.LENGTH_SHORT).show() }
    }
}
