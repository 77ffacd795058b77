/*
 * Compose dialogs for creating and editing an asset and an asset expense, plus the field groups
 * they use. Each dialog takes a state object from its caller and shows nothing for the hidden
 * state. It copies the incoming form into local state keyed by what is being edited, so typed text
 * survives recomposition until the target changes. Every field edit replaces the whole form
 * through copy. HousingFields and VehicleFields get the current form and a callback that writes
 * back into that local state. Save hands the local form to onSave only after its own checks pass,
 * and errors come back in the action's error field and are shown at the top.
 */
@file:JvmName("AssetEditDialogs")

package app.ui.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.model2.AssetOwnership
import app.model2.AssetType
import app.ui.scaffold.CategoryDropdown
import app.ui.scaffold.EditDialogScaffold

/**
 * Draws the asset form for CreateAction or EditAction. The caller owns the action and decides,
 * once onSave runs, what the next action is, which may carry an error to display.
 */
@Composable
fun AssetEditDialog(
    action: AssetAction,
    onSave: (AssetForm) -> Unit,
    onDismiss: () -> Unit
) {
    // Returning before any remember call means no local state is composed while hidden, so when
    // the dialog opens again its state starts from the new action's form.
    if (action is AuthStep) return

    val isEdit = action is EditAction
    // An edited asset whose type is null is shown with the housing fields. The AuthStep branches
    // here and below only keep each when exhaustive, since the early return means they are never
    // taken.
    val type = when (action) {
        is CreateAction -> action.type
        is EditAction -> action.asset.getType() ?: AssetType.HOUSING
        AuthStep -> AssetType.HOUSING
    }
    val initial = when (action) {
        is CreateAction -> action.form
        is EditAction -> action.form
        AuthStep -> AssetForm()
    }
    val actionError = when (action) {
        is CreateAction -> action.error
        is EditAction -> action.error
        AuthStep -> null
    }

    // The key string decides when typed text is thrown away. While it stays the same, such as
    // "edit:42" across recompositions, the form keeps the user's edits even if action.form
    // changes. A new key, such as "create:VEHICLE" after "create:HOUSING", rebuilds the state from
    // initial.
    var form by remember(

        when (action) {
            is CreateAction -> "create:${action.type.name}"
            is EditAction -> "edit:${action.asset.id}"
            AuthStep -> "hidden"
        }
    ) {
        mutableStateOf(initial)
    }

    var showValidationError by remember { mutableStateOf(false) }
    SideEffect {
        if (actionError != null) showValidationError = false
    }

    // The title depends only on create versus edit, not on the asset type.
    val title = if (isEdit) "Изменить объект" else "Новый объект"

    EditDialogScaffold(
        onDismiss = onDismiss,
        title = title,
        content = {
            if (actionError != null) {
                // The error comes from the caller's action, not from the local title check, so it
                // stays until the caller sends an action without one.
                ErrorHintText(actionError, Modifier.fillMaxWidth())
            }
            if (showValidationError && form.title.isBlank()) {
                ErrorHintText("Введите название", Modifier.fillMaxWidth())
            }
            EditFieldWithLabel(
                label = "Название",
                value = form.title,
                onValueChange = { form = form.copy(title = it) },
                placeholder = "Свой или арендованный"
            )
            EditFieldWithLabel(
                label = "Цена",
                value = form.value,
                onValueChange = { form = form.copy(value = it) },
                keyboardType = KeyboardType.Decimal,
                placeholder = "0"
            )

            when (type) {
                // The type picks the extra section. Both sections get the current form and write
                // whole copies back into form, so their edits and the common fields above share
                // one state.
                AssetType.HOUSING -> HousingFields(form) { form = it }
                AssetType.VEHICLE -> VehicleFields(form) { form = it }
            }
        },
        actions = {
            TextButton(onClick = onDismiss) {
                // Cancel only calls onDismiss, and local edits are not passed anywhere.
                Text("Отмена")
            }
            Button(
                onClick = {
                    if (form.title.isBlank()) {
                        showValidationError = true
                    } else {
                        // onSave runs only when the title has a non-blank character. The other
                        // fields go out as typed strings, with no parsing here.
                        onSave(form)
                    }
                }
            ) {
                Text("Сохранить")
            }
        }
    )
}

/**
 * Same flow as AssetEditDialog, but for one expense. The dialog state decides create or edit, and
 * isVehicle only picks the category list.
 */
@Composable
fun AssetExpenseEditDialog(
    action: AssetDialogState,
    isVehicle: Boolean,
    onSave: (ExpenseForm) -> Unit,
    onDismiss: () -> Unit
) {
    if (action is AssetHidden) return

    val isEdit = action is AssetEdit
    val form = when (action) {
        is AssetCreate -> action.form
        is AssetEdit -> action.form
        AssetHidden -> ExpenseForm()
    }
    val actionError = when (action) {
        is AssetCreate -> action.error
        is AssetEdit -> action.error
        AssetHidden -> null
    }
    // For create the key is the owning asset's id, and for edit it is the expense's id. Opening
    // create for another asset, or editing another expense, resets chosen to the incoming form.
    val context = when (action) {
        is AssetCreate -> "create:${action.asset.id}"
        is AssetEdit -> "edit:${action.expense.id}"
        AssetHidden -> "hidden"
    }

    // chosen holds what the user sees and what is saved. form is read only when the key changes.
    val chosenState = remember(context) { mutableStateOf(form) }
    var chosen by chosenState
    var showValidationError by remember { mutableStateOf(false) }

    SideEffect {
        if (actionError != null) showValidationError = false
    }

    // The list is rebuilt on each composition from isVehicle alone, and both lists end with the
    // same catch-all entry.
    val categories = if (isVehicle) {
        listOf(
            "Транспортный налог", "ОСАГО", "КАСКО", "ТО и обслуживание",
            "Ремонт", "Топливо", "Шины", "Парковка", "Мойка и уход", "Штрафы", "Прочее"
        )
    } else {
        listOf(
            "Налог на имущество", "ЖКХ", "Капремонт", "Ипотека", "Аренда",
            "Страховка жилья", "Обслуживание", "Интернет и связь", "Прочее"
        )
    }

    val title = if (isEdit) "Изменить расход" else "Новый расход"

    EditDialogScaffold(
        onDismiss = onDismiss,
        title = title,
        content = {
            if (actionError != null) {
                ErrorHintText(actionError, Modifier.fillMaxWidth())
            }
            // The expense form: category, title, amount, due date, repeat, note, refuelling for a vehicle, reminder.
            AssetExpenseEditContent(chosenState, categories.map { it to it }, isVehicle,
                if (showValidationError) "Введите название и сумму больше нуля" else null)
        },
        actions = {
            TextButton(onClick = onDismiss) {
                Text("Отмена")
            }
            Button(
                onClick = {
                    if (chosen.title.isBlank() || (chosen.amountRub.toDoubleOrNull() ?: 0.0) <= 0.0) {
                        showValidationError = true
                    } else {
                        onSave(chosen)
                    }
                }
            ) {
                Text("Сохранить")
            }
        }
    )
}

/**
 * Plain text field for dates. The YYYY-MM-DD pattern is only a placeholder, and every keystroke is
 * passed on unchanged, so no format or range is enforced here.
 */
@Composable
fun DateField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is added after the caller's modifier. Inside a Row, the caller's weight(1f)
    // bounds the width, so fillMaxWidth fills only that share.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        label = { Text(label, style = MaterialTheme.typography.labelLarge) },
        placeholder = { Text("YYYY-MM-DD") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * Housing-only fields of AssetForm, with no state of their own. Each change calls update with a
 * copy of the form passed in, so the caller must pass the latest form on every recomposition or
 * edits to other fields would be lost.
 */
@Composable
fun HousingFields(
    form: AssetForm,
    update: (AssetForm) -> Unit
) {
    SectionLabel("Параметры жилья")

    OutlinedTextField(
        value = form.address,
        onValueChange = { update(form.copy(address = it)) },
        label = { Text("Адрес объекта", style = MaterialTheme.typography.bodyMedium) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )

    CategoryDropdown(
        selected = form.propertyKind,
        onSelect = { update(form.copy(propertyKind = it)) },
        label = "Тип объекта",
        options = listOf("Квартира", "Дом", "Дача", "Комната", "Гараж", "Другое")
    )

    // The three fields split the row equally through weight(1f). Their values stay text, so three
    // rooms is stored as the string "3".
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            value = form.areaM2,
            onValueChange = { update(form.copy(areaM2 = it)) },
            label = { Text("Площадь (м²)", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
        OutlinedTextField(
            value = form.rooms,
            onValueChange = { update(form.copy(rooms = it)) },
            label = { Text("Комнат", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
        OutlinedTextField(
            value = form.floor,
            onValueChange = { update(form.copy(floor = it)) },
            label = { Text("Этаж", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
    }

    // form.ownership stores the enum name, the first of each pair, not the displayed label. Any
    // constant without its own label is shown as "Своя".
    CategoryDropdown(
        selected = form.ownership,
        onSelect = { update(form.copy(ownership = it)) },
        label = "Статус владения",
        // Pairs of enum name and displayed label
        options = AssetOwnership.values().map {
            it.name to when (it) {
                AssetOwnership.RENTED_IN -> "Арендуем"
                AssetOwnership.RENTED_OUT -> "Сдаём"
                AssetOwnership.MORTGAGE -> "В ипотеке"
                else -> "Своя"
            }
        }
    )

    // This edits form.value, the same property the dialog's price field edits, so both show the
    // same text.
    OutlinedTextField(
        value = form.value,
        onValueChange = { update(form.copy(value = it)) },
        label = { Text("Стоимость объекта", style = MaterialTheme.typography.labelLarge) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )

    // Maps the stored name back to the enum. An empty or unknown name gives null, which falls to
    // the else branch and shows no extra section.
    val ownership = AssetOwnership.values().firstOrNull { it.name == form.ownership }
    when (ownership) {
        // Switching ownership only hides sections. Mortgage or lease values already typed stay in
        // the form and are saved with it.
        AssetOwnership.MORTGAGE -> {
            SectionLabel("Ипотека")
            OutlinedTextField(
                value = form.mortgageMonthly,
                onValueChange = { update(form.copy(mortgageMonthly = it)) },
                label = { Text("Платёж в месяц", style = MaterialTheme.typography.labelLarge) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = form.mortgageLeft,
                onValueChange = { update(form.copy(mortgageLeft = it)) },
                label = { Text("Остаток долга", style = MaterialTheme.typography.labelLarge) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            DateField(
                value = form.mortgageUntil,
                onValueChange = { update(form.copy(mortgageUntil = it)) },
                label = "Ипотека до"
            )
        }

        // Both rent kinds share one set of fields and differ only in the heading.
        AssetOwnership.RENTED_IN, AssetOwnership.RENTED_OUT -> {
            SectionLabel(
                if (ownership == AssetOwnership.RENTED_IN) "Аренда" else "Сдача"
            )
            OutlinedTextField(
                value = form.rentMonthly,
                onValueChange = { update(form.copy(rentMonthly = it)) },
                label = { Text("Ежемесячная арендная плата", style = MaterialTheme.typography.labelLarge) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = form.deposit,
                onValueChange = { update(form.copy(deposit = it)) },
                label = { Text("Депозит", style = MaterialTheme.typography.labelLarge) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DateField(
                    value = form.leaseStart,
                    onValueChange = { update(form.copy(leaseStart = it)) },
                    label = "Договор с",
                    modifier = Modifier.weight(1f)
                )
                DateField(
                    value = form.leaseEnd,
                    onValueChange = { update(form.copy(leaseEnd = it)) },
                    label = "Договор до",
                    modifier = Modifier.weight(1f)
                )
            }
            OutlinedTextField(
                value = form.counterparty,
                onValueChange = { update(form.copy(counterparty = it)) },
                label = { Text("Арендодатель", style = MaterialTheme.typography.labelLarge) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
        }

        else -> Unit
    }
}

/**
 * Heading for a group of fields, clipped to one line.
 */
@Composable
fun SectionLabel(title: String) {
    Text(
        title,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1
    )
}

/**
 * Vehicle counterpart of HousingFields, with the same contract: it keeps no state, and every
 * change goes out through update as a copy of the given form. Year, mileage and service kilometres
 * are kept as text, and the number keyboard is only an input hint.
 */
@Composable
fun VehicleFields(
    form: AssetForm,
    update: (AssetForm) -> Unit
) {
    SectionLabel("Параметры авто")

    OutlinedTextField(
        value = form.makeModel,
        onValueChange = { update(form.copy(makeModel = it)) },
        label = { Text("Марка и модель", style = MaterialTheme.typography.bodyMedium) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            value = form.plateNumber,
            onValueChange = { update(form.copy(plateNumber = it)) },
            label = { Text("Номер", style = MaterialTheme.typography.labelLarge) },
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
        OutlinedTextField(
            value = form.year,
            onValueChange = { update(form.copy(year = it)) },
            label = { Text("Год", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
    }

    OutlinedTextField(
        value = form.vin,
        onValueChange = { update(form.copy(vin = it)) },
        label = { Text("VIN", style = MaterialTheme.typography.labelLarge) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            value = form.mileageKm,
            onValueChange = { update(form.copy(mileageKm = it)) },
            label = { Text("Пробег (км)", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )

        // The dropdown takes weight(1f) like the mileage field, so the row splits evenly between
        // them.
        CategoryDropdown(
            selected = form.fuelType,
            onSelect = { update(form.copy(fuelType = it)) },
            label = "Топливо",
            options = listOf("Бензин", "Дизель", "Гибрид", "Электро", "Газ"),
            modifier = Modifier.weight(1f)
        )
    }

    SectionLabel("Сроки документов")

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Document expiry dates are free text through DateField, so nothing checks them against
        // each other or against today.
        DateField(
            value = form.osagoExpiry,
            onValueChange = { update(form.copy(osagoExpiry = it)) },
            label = "ОСАГО до",
            modifier = Modifier.weight(1f)
        )
        DateField(
            value = form.inspectionDue,
            onValueChange = { update(form.copy(inspectionDue = it)) },
            label = "ТО до",
            modifier = Modifier.weight(1f)
        )
    }

    SectionLabel("Обслуживание")

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Interval and next-service mileage are stored independently. Nothing here derives one
        // from the other or from mileageKm.
        OutlinedTextField(
            value = form.serviceIntervalKm,
            onValueChange = { update(form.copy(serviceIntervalKm = it)) },
            label = { Text("Интервал ТО (км)", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
        OutlinedTextField(
            value = form.nextServiceKm,
            onValueChange = { update(form.copy(nextServiceKm = it)) },
            label = { Text("След. ТО (км)", style = MaterialTheme.typography.labelLarge) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
    }
}

// The same composables under the lower-case names the app's lambdas and the expense form call.
@Composable
fun assetEditDialog(action: AssetAction, onSave: (AssetForm) -> Unit, onDismiss: () -> Unit) = AssetEditDialog(action, onSave, onDismiss)

@Composable
fun assetExpenseEditDialog(action: AssetDialogState, isVehicle: Boolean, onSave: (ExpenseForm) -> Unit, onDismiss: () -> Unit) =
    AssetExpenseEditDialog(action, isVehicle, onSave, onDismiss)

@Composable
fun dateField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier = Modifier) =
    DateField(value, onValueChange, label, modifier)

@Composable
fun housingFields(form: AssetForm, update: (AssetForm) -> Unit) = HousingFields(form, update)

@Composable
fun vehicleFields(form: AssetForm, update: (AssetForm) -> Unit) = VehicleFields(form, update)

@Composable
fun sectionLabel(title: String) = SectionLabel(title)

/** An error line above the form's fields. */
@Composable
internal fun ErrorHintText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}

/** A one-line text field with its label and placeholder. */
@Composable
internal fun EditFieldWithLabel(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}
