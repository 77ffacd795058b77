package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model2.MealType
import ru.drabetra.klubochek.data.models.UserRef
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

// ── Editor components ─────────────────────────────────────────────────────────

val dateFormatter = DateTimeFormatter.ofPattern("EEE, d MMM", Locale("ru"))

/**
 * Keeps a working copy of the form in state and hands the state holders themselves, not their
 * values, to the body and actions, so their writes recompose this dialog; the delete confirmation
 * appears only when a delete callback exists.
 */
@Composable
fun MealEditDialog(
    isEdit: Boolean,
    date: LocalDate,
    mealType: MealType,
    form: MealForm,
    chefs: List<UserRef>,
    error: String?,
    onSave: (MealForm) -> Unit,
    onDelete: (() -> Unit)?,
    onDismiss: () -> Unit
) {
    // Keyed on form, so when the caller passes a form not equal to the previous one, the working
    // copy resets to it and unsaved edits are dropped.
    val currentState = remember(form) { mutableStateOf(form) }
    var current by currentState
    // Held as a MutableState object so the same instance can be shared with EditDialogActions as
    // showConfirm; this function itself only ever sets it back to false.
    val confirmDeleteState = remember { mutableStateOf(false) }
    var confirmDelete by confirmDeleteState
    // Shared with EditDialogActions as isSaving; the SideEffect below clears it after any
    // composition in which error is non-null.
    val saveAttemptState = remember { mutableStateOf(false) }
    var saveAttempt by saveAttemptState
    // A reported error ends the pending save attempt
    SideEffect { if (error != null) saveAttempt = false }
    val title = if (isEdit) "Изменить блюдо" else "Новое блюдо"

    // Body and actions receive currentState itself, so both read and write the same working copy
    // that DeleteDishText later shows.
    app.ui.scaffold.EditDialogScaffold(
        onDismissRequest = onDismiss,
        title = title,
        content = {
            EditDialogBody(
                form = currentState,
                tags = chefs,
                error = error,
                date = date,
                mealSource = mealType,
            )
        },
        actions = {
            EditDialogActions(
                onBack = onDelete,
                onDismiss = onDismiss,
                onConfirm = onSave,
                form = currentState,
                showConfirm = confirmDeleteState,
                isSaving = saveAttemptState
            )
        }
    )

    // Both conditions are needed: with onDelete null no confirmation is shown even if
    // confirmDelete is true.
    if (confirmDelete && onDelete != null) {
        // On confirm the flag is cleared before onDelete runs, so the alert is dismissed on the
        // same click; the text shows the edited copy, not the original form.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    onDelete()
                }) { Text("Удалить") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Отмена") } },
            title = { DrawMenuBody(ComposableSingletons.deleteDishTitleContent) },
            text = { DeleteDishText(current) }
        )
    }
}

/**
 * Wraps the toggle content in a full-width rounded surface tinted with surfaceVariant at 40%
 * alpha.
 */
@Composable
fun AddPurchasesToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
    ) {
        AddPurchasesToggleContent(checked, onCheckedChange)
    }
}

/**
 * Shows a clickable field with the current chef and opens a menu of chefs; selection is reported
 * through onSelect with a nullable id.
 */
@Composable
fun ChefDropdown(
    chefId: String?,
    chefs: List<UserRef>,
    onSelect: (String?) -> Unit
) {
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    // find returns the first chef with a matching id, or null when chefId is null or matches no
    // chef in the list.
    val selected = chefs.find { it.id == chefId }
    // Separates "no chef chosen" from "id not in the list": both give selected == null, so
    // ChefLabel needs this flag to tell them apart.
    val noChef = chefId == null

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Text("Повар", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        Spacer(modifier = Modifier.size(4.dp))
        // The Box anchors the DropdownMenu to the surface so the menu opens at its top-start
        // corner.
        Box(contentAlignment = Alignment.TopStart) {
            // Clicking only opens the menu; it is closed by onDismissRequest or through the
            // expandedState handed to the content.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clickable { expanded = true },
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            ) {
                ChefLabel(noChef, selected)
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Receives the whole expandedState rather than a callback, so it can read or reset
                // expansion itself.
                ChefDropdownContent(chefs, onSelect, expandedState)
            }
        }
    }
}

/**
 * Shows a label above a value in a filled surface with no editing.
 */
@Composable
private fun ReadOnlyChip(label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        Spacer(Modifier.height(4.dp))
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Text(value, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface) }
    }
}

/**
 * Stateless: every edit builds a new list and passes it to onChange, so the caller must feed that
 * list back in for the change to appear.
 */
@Composable
private fun ProductsSection(products: List<MealProductEntry>, onChange: (List<MealProductEntry>) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Продукты в список покупок", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 1)
            // Appends a blank entry; the button is disabled once the list holds 30 entries, e.g.
            // 29 entries, one tap, 30 entries, button off and the note below shown.
            TextButton(onClick = { onChange(products + MealProductEntry("", "")) }, enabled = products.size < 30) { Text("+ Добавить") }
        }
        if (products.isEmpty()) {
            Text("Добавьте ингредиенты", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            // Rows are identified only by their position in the list, so each lambda captures its
            // row's index.
            products.forEachIndexed { index, entry ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // mapIndexed copies only the entry at this index with the new text; for row 1
                    // of 3, rows 0 and 2 pass through unchanged.
                    OutlinedTextField(value = entry.text, onValueChange = { value -> onChange(products.mapIndexed { i, p -> if (i == index) p.copy(text = value) else p }) }, modifier = Modifier.weight(1f), label = { productLabelContent() }, singleLine = true)
                    // The quantity stays a string; the Number keyboard is only a hint, so any text
                    // can still reach qty.
                    OutlinedTextField(value = entry.qty, onValueChange = { value -> onChange(products.mapIndexed { i, p -> if (i == index) p.copy(qty = value) else p }) }, modifier = Modifier.widthIn(min = 110.dp, max = 180.dp), label = { quantityLabelContent() }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
                    // Removes by position, so an identical entry in another row is kept.
                    IconButton(onClick = { onChange(products.filterIndexed { i, _ -> i != index }) }) { deleteIconContent() }
                }
            }
            // The limit only disables the add button; a list longer than 30 passed in is still
            // drawn in full with this note.
            if (products.size >= 30) {
                Text("Не больше 30 продуктов за раз", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

// The product row's labels and delete icon: ComposableSingletons' lambdas.
@Composable
private fun productLabelContent() = DrawMenuBody(ComposableSingletons.productLabelContent)

@Composable
private fun quantityLabelContent() = DrawMenuBody(ComposableSingletons.quantityLabelContent)

@Composable
private fun deleteIconContent() = DrawMenuBody(ComposableSingletons.deleteIconContent)

/** The editor pieces under the names the dialog body and the Java callers use. */
object MealEditComponents {
    // @JvmField exposes the formatter as a plain field to Java; it is the same instance as the
    // top-level dateFormatter, which prints a short weekday, the day number and a short month name
    // with Russian locale.
    @JvmField
    val dateFormatter: DateTimeFormatter = menu.dateFormatter
    // Returns that same formatter, giving Kotlin callers a capitalised name.
    val DateFormatter: DateTimeFormatter get() = dateFormatter

    @Composable
    fun readOnlyChip(label: String, value: String, modifier: Modifier) = ReadOnlyChip(label, value, modifier)

    @Composable
    fun addPurchasesToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit) = AddPurchasesToggle(checked, onCheckedChange)

    @Composable
    fun productsSection(products: List<MealProductEntry>, onChange: (List<MealProductEntry>) -> Unit) = ProductsSection(products, onChange)

    // Takes its arguments in a different order than ChefDropdown, with tags last, and reorders
    // them when forwarding.
    @Composable
    fun chefDropdown(chefId: String?, onChefSelected: (String?) -> Unit, tags: List<UserRef>) = ChefDropdown(chefId, tags, onChefSelected)
}
